/*
 * Renders the submit button's label inside a Row, choosing among a score message, a redo label and
 * a plain submit label.
 */
package com.pelnolin.week.ui.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import com.pelnolin.week.data.QuizQuestion
import com.pelnolin.week.ui.strings.AppStrings

class QuizSubmitButtonText(
    private val strings: AppStrings,
    private val score: Int,
    private val questions: List<QuizQuestion>,
    private val redoMode: Boolean,
    private val submitted: MutableState<Boolean>,
) {
    @Composable
    fun RowScope.Content() {
        // Submitted outranks redoMode: a score of 3 with five questions shows
        // quizSubmittedScore(3, 5) even in redo mode.
        Text(
            if (submitted.value) strings.quizSubmittedScore(score, questions.size)
            else if (redoMode) strings.quizSubmitRedo else strings.quizSubmit
        )
    }
}
