/*
 * Lays out a precomputed LearningReport from top to bottom: streak, check-ins, quiz accuracy, labs
 * and open wrong items, then a title and a detail line for each day in the report's order. It
 * computes nothing itself beyond choosing which text to show, and back is its only action.
 */
package com.pelnolin.week.ui.report

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnolin.week.data.LearningReport
import com.pelnolin.week.ui.strings.rememberStrings

/** The learning report: overall figures, then one line and detail per day. */
@Composable
fun ReportScreen(report: LearningReport, onBack: () -> Unit) {
    val strings = rememberStrings()
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(strings.back) }
        Text(strings.reportTitle, style = MaterialTheme.typography.headlineMedium)
        Text(strings.reportStreak(report.streak))
        Text(strings.reportCheckins(report.checkins, report.overallPercent))
        Text(strings.reportQuizAccuracy, style = MaterialTheme.typography.titleMedium)
        // A quizPossible of 0 shows the not-taken text in place of a percent; otherwise the
        // percent is followed by obtained out of possible.
        Text(
            if (report.quizPossible == 0) strings.reportQuizNotTaken
            else "${report.quizPercent}% · ${strings.reportQuizSubtitle(report.quizObtained, report.quizPossible)}",
        )
        // The label, a space, then completed/total labs, for example 1/2.
        Text("${strings.reportLabsPassed} ${report.completedLabs}/${report.totalLabs}")
        Text(strings.reportOpenWrongs(report.unresolvedWrongItems))
        Text(strings.reportDayBreakdown, style = MaterialTheme.typography.titleMedium)
        report.dayReports.forEach { day ->
            Text(strings.reportDayLine(day.dayId, day.title), style = MaterialTheme.typography.titleSmall)
            // The quiz and lab parts are formatted first and passed in as strings; a null
            // quizScore selects the not-submitted text.
            Text(
                strings.reportDayDetail(
                    day.percent,
                    day.completed,
                    day.total,
                    day.quizScore?.let { strings.reportQuizScore(it, day.quizTotal) } ?: strings.reportQuizNotSubmitted,
                    if (day.labDone) strings.reportLabDone else strings.reportLabNotDone,
                ),
            )
        }
    }
}
