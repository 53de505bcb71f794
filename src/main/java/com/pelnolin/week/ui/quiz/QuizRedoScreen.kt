/*
 * Builds the redo list once per day from the progress snapshot. The learner's choices sit in a
 * state map keyed by question id, next to a submitted flag, and all three are remembered under
 * day.id. The score is recounted from the choices on every recomposition and feeds both the result
 * lines and the submit button's text. Submitting locks the options and reveals per-question
 * verdicts; retry clears the choices but keeps the same question list.
 */
package com.pelnolin.week.ui.quiz

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnolin.week.data.AppLocale
import com.pelnolin.week.data.CourseDay
import com.pelnolin.week.data.HINT_CATEGORIES
import com.pelnolin.week.data.HINT_CATEGORIES_EN
import com.pelnolin.week.data.ProgressSnapshot
import com.pelnolin.week.data.WRONG_REASONS
import com.pelnolin.week.data.WRONG_REASONS_EN
import com.pelnolin.week.data.WrongSource
import com.pelnolin.week.ui.strings.LocalAppLocale
import com.pelnolin.week.ui.strings.rememberStrings

/**
 * Redo mode of a day's quiz: only its open wrong-book questions, fixed when the screen opens.
 * Submit hands the choices (question id to option index) on, then shows each verdict.
 */
@Composable
fun QuizRedoScreen(day: CourseDay, progress: ProgressSnapshot, onSubmit: (Map<String, Int>) -> Unit, onBack: () -> Unit) {
    val strings = rememberStrings()
    // The Chinese locale picks the Chinese hint and wrong-reason tables, and any other locale
    // picks the English ones; both are looked up by question id below.
    val (categories, reasons) =
        if (LocalAppLocale.current == AppLocale.ZH) HINT_CATEGORIES to WRONG_REASONS else HINT_CATEGORIES_EN to WRONG_REASONS_EN
    // progress is not a key, so questions resolved by this submission stay on screen until the day
    // changes. A question appears once even if several matching wrong items exist, since the
    // filter runs over day.quiz.
    val questions = remember(day.id) {
        day.quiz.filter { q ->
            progress.wrongItems.any { it.source == WrongSource.QUIZ && it.dayId == day.id && it.questionId == q.id && !it.resolved }
        }
    }
    val choices = remember(day.id) { mutableStateMapOf<String, Int>() }
    val submitted = remember(day.id) { mutableStateOf(false) }
    // An unanswered question reads null, which never equals an answer index, so it counts as
    // wrong.
    val score = questions.count { choices[it.id] == it.answer }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(strings.back) }
        Text(strings.quizRedoTitle(day.id), style = MaterialTheme.typography.headlineSmall)
        Text(strings.quizRedoIntro, style = MaterialTheme.typography.bodyMedium)
        questions.forEach { q ->
            Text(q.prompt, style = MaterialTheme.typography.titleSmall, modifier = Modifier.padding(top = 8.dp))
            q.options.forEachIndexed { i, option ->
                Row(
                    Modifier.fillMaxWidth().selectable(
                        selected = choices[q.id] == i,
                        enabled = !submitted.value,
                        onClick = { choices[q.id] = i },
                    ),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    // onClick = null leaves the click to the Row's selectable modifier, so a tap
                    // is handled once.
                    RadioButton(selected = choices[q.id] == i, onClick = null, enabled = !submitted.value)
                    Text(option)
                }
            }
            if (submitted.value) {
                val right = choices[q.id] == q.answer
                Text(if (right) strings.quizVerdictCorrect else strings.quizVerdictWrong)
                // getValue throws on a missing key; it relies on submit being enabled only when
                // every question has a choice.
                Text(strings.quizYouChose + q.options[choices.getValue(q.id)])
                if (!right) {
                    Text(strings.quizCategory + (categories[q.id] ?: strings.quizConceptFallback))
                    reasons[q.id]?.let { Text(strings.quizWrongReason + it) }
                    Text(strings.quizCorrect + q.options[q.answer])
                }
            }
        }
        if (submitted.value) {
            Text(strings.quizScoreLine(score, questions.size), style = MaterialTheme.typography.titleMedium)
            // With no open questions, 0 equals 0 and the all-correct text shows.
            Text(if (score == questions.size) strings.quizResultAllCorrectRedo else strings.quizResultPartialRedo)
        }
        // Keys enter choices only from these question rows, so choices.size equals questions.size
        // exactly when every question is answered. choices.toMap() hands over a copy, so the later
        // clear on retry does not change what onSubmit received.
        Button(
            onClick = {
                submitted.value = true
                onSubmit(choices.toMap())
            },
            enabled = !submitted.value && choices.size == questions.size,
        ) {
            with(QuizSubmitButtonText(strings, score, questions, true, submitted)) { Content() }
        }
        if (submitted.value) {
            // Retry re-enables the options with an empty selection; the question list stays as it
            // was when the screen opened.
            OutlinedButton(onClick = {
                choices.clear()
                submitted.value = false
            }) {
                with(QuizRetryButtonText(true, strings)) { Content() }
            }
        }
    }
}
