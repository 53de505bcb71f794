package com.pelnolin.week.data

data class WeekCurriculum(val days: List<CourseDay>)

data class CourseDay(
    val id: Int,
    val title: String,
    val lessons: List<Lesson>,
    val lab: Lab,
    val quiz: List<QuizQuestion>,
)

/** answer is the index of the correct option. */
data class QuizQuestion(val id: String, val prompt: String, val options: List<String>, val answer: Int)

/** A lab: its starter code and the checks a run must pass; day 7's is the capstone. */
data class Lab(
    val id: String,
    val title: String,
    val starterCode: String,
    val checks: List<LabCheck>,
    val capstone: Boolean = false,
)

/** hint is shown when rule fails. */
data class LabCheck(val id: String, val hint: String, val rule: CheckRule)

sealed interface CheckRule {
    data class Contains(val needle: String, val ignoreCase: Boolean = false) : CheckRule
    data class ContainsRegex(val pattern: String) : CheckRule
    data class NotContains(val needle: String, val ignoreCase: Boolean = false) : CheckRule
    data class NotContainsRegex(val pattern: String) : CheckRule
}

data class ContentBlock(val text: String)

data class VideoCaption(val atMs: Long, val text: String)
