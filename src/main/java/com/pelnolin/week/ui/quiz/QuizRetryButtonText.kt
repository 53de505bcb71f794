/*
 * Renders the retry button's label inside a Row, showing the redo wording when redoMode is set and
 * the plain retry wording otherwise.
 */
package com.pelnolin.week.ui.quiz

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import com.pelnolin.week.ui.strings.AppStrings

class QuizRetryButtonText(
    private val redoMode: Boolean,
    private val strings: AppStrings,
) {
    @Composable
    fun RowScope.Content() {
        Text(
            if (redoMode) strings.quizRetryRedo else strings.quizRetry
        )
    }
}
