/*
 * Evaluates lab check rules against code, and counts a day's items and how many of them a progress
 * snapshot marks completed.
 */
package com.pelnolin.week.data

fun CheckRule.passes(code: String): Boolean = when (this) {
    is CheckRule.Contains -> code.contains(needle, ignoreCase = ignoreCase)
    is CheckRule.ContainsRegex -> Regex(pattern).containsMatchIn(code)
    is CheckRule.NotContains -> !code.contains(needle, ignoreCase = ignoreCase)
    is CheckRule.NotContainsRegex -> !Regex(pattern).containsMatchIn(code)
}

// Lessons plus the day's lab and quiz.
fun CourseDay.itemCount(): Int = 2 + lessons.size

/**
 * Each completed lesson, the lab and the quiz add one each, the same terms itemCount counts.
 */
fun CourseDay.completedCount(progress: ProgressSnapshot): Int =
    lessons.count { it.id in progress.completedLessons } +
        (if (lab.id in progress.completedLabs) 1 else 0) +
        (if (id in progress.completedQuizzes) 1 else 0)
