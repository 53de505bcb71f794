/*
 * Builds a LearningReport from a progress snapshot and a curriculum. It produces per-day
 * completion and quiz figures, overall quiz totals, lab counts and the number of unresolved wrong
 * items.
 */
package com.pelnolin.week.data

fun ProgressSnapshot.learningReport(curriculum: WeekCurriculum): LearningReport {
    val dayReports = curriculum.days.map { day ->
        val completed = day.completedCount(this)
        val total = day.itemCount()
        // Percent is truncated to an integer, so 2 of 3 items gives 66.
        DayReport(
            day.id,
            day.title,
            if (total == 0) 0 else (completed * 100f / total).toInt(),
            completed,
            total,
            quizScores[day.id],
            day.quiz.size,
            completedLabs.contains(day.lab.id),
        )
    }
    var quizObtained = 0
    var quizPossible = 0
    // A quiz counts toward the totals only if it has a stored score and is also marked completed;
    // its possible points are the day's quiz size.
    curriculum.days.forEach { day ->
        quizScores[day.id]?.let { score ->
            if (completedQuizzes.contains(day.id)) {
                quizObtained += score
                quizPossible += day.quiz.size
            }
        }
    }
    return LearningReport(
        streak = streak,
        checkins = checkinDates.size,
        overallPercent = overallPercent(curriculum),
        dayReports = dayReports,
        quizObtained = quizObtained,
        quizPossible = quizPossible,
        quizPercent = if (quizPossible == 0) 0 else (quizObtained * 100f / quizPossible).toInt(),
        completedLabs = completedLabs.size,
        totalLabs = curriculum.days.size,
        unresolvedWrongItems = wrongItems.count { !it.resolved },
    )
}
