package com.pelnolin.week.data

enum class AppLocale { EN, ZH }

/** What the learner has done, as read from [progressDataStore]. */
data class ProgressSnapshot(
    val completedLessons: Set<String> = emptySet(),
    val completedLabs: Set<String> = emptySet(),
    val completedQuizzes: Set<Int> = emptySet(),
    val quizScores: Map<Int, Int> = emptyMap(),
    val checkinDates: Set<String> = emptySet(),
    val streak: Int = 0,
    val wrongItems: List<WrongItem> = emptyList(),
)

/** Completed items of the whole week over all its items; truncates like the day percent. */
fun ProgressSnapshot.overallPercent(curriculum: WeekCurriculum): Int {
    val total = curriculum.days.sumOf { it.itemCount() }
    return if (total == 0) 0 else (curriculum.days.sumOf { it.completedCount(this) } * 100f / total).toInt()
}

enum class WrongSource { QUIZ, LAB }

/**
 * A wrong quiz answer or a failed lab. For a quiz, questionId is the question's id and answer the
 * chosen option's index; for a lab, questionId is the lab's id and answer the failed checks' ids.
 */
data class WrongItem(
    val dayId: Int,
    val questionId: String,
    val source: WrongSource,
    val answer: String,
    val resolved: Boolean = false,
)

/** A wrong item as the wrong book shows it. */
data class WrongItemView(val prompt: String, val yourAnswer: String, val correctAnswer: String)

fun groupedByDay(items: List<WrongItem>): Map<Int, List<WrongItem>> = items.groupBy { it.dayId }.toSortedMap()

fun WrongItem.toView(curriculum: WeekCurriculum, locale: AppLocale): WrongItemView {
    val day = curriculum.days.firstOrNull { it.id == dayId }
    if (source == WrongSource.QUIZ) {
        val q = day?.quiz?.firstOrNull { it.id == questionId } ?: return WrongItemView(questionId, answer, "")
        return WrongItemView(q.prompt, q.options.getOrNull(answer.toIntOrNull() ?: -1) ?: answer, q.options[q.answer])
    }
    val lab = curriculum.days.firstOrNull { it.lab.id == questionId }?.lab ?: return WrongItemView(questionId, answer, "")
    val failed = lab.checks.filter { it.id in answer.split(",") }
    val label = if (locale == AppLocale.ZH) "未通过的检查：" else "Failed checks: "
    return WrongItemView(lab.title, label + failed.joinToString(", ") { it.id }, failed.joinToString("; ") { it.hint })
}

data class DayReport(
    val dayId: Int,
    val title: String,
    val percent: Int,
    val completed: Int,
    val total: Int,
    val quizScore: Int?,
    val quizTotal: Int,
    val labDone: Boolean,
)

data class LearningReport(
    val streak: Int,
    val checkins: Int,
    val overallPercent: Int,
    val dayReports: List<DayReport>,
    val quizObtained: Int,
    val quizPossible: Int,
    val quizPercent: Int,
    val completedLabs: Int,
    val totalLabs: Int,
    val unresolvedWrongItems: Int,
)

/** A quiz retry of [day]: each open question answered in choices resolves when right, else keeps the new answer. */
fun ProgressSnapshot.withQuizRedo(day: CourseDay, choices: Map<String, Int>): ProgressSnapshot = copy(
    wrongItems = wrongItems.map { item ->
        val chosen = choices[item.questionId]
        if (item.source != WrongSource.QUIZ || item.dayId != day.id || item.resolved || chosen == null) item
        else item.copy(answer = chosen.toString(), resolved = chosen == day.quiz.first { it.id == item.questionId }.answer)
    },
)

/** A lab run: no failed check completes the lab and resolves its items, else they stay open with the failed ids. */
fun ProgressSnapshot.withLabRun(lab: Lab, failedChecks: List<String>): ProgressSnapshot = copy(
    completedLabs = if (failedChecks.isEmpty()) completedLabs + lab.id else completedLabs,
    wrongItems = wrongItems.map {
        if (it.source != WrongSource.LAB || it.questionId != lab.id || it.resolved) it
        else it.copy(answer = failedChecks.joinToString(","), resolved = failedChecks.isEmpty())
    },
)
