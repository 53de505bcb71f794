/*
 * Stateless composables for the wrong-book screen, each turning data supplied by the caller into
 * text from AppStrings. The resolved and unresolved lists are used only for their sizes. A card's
 * prompt and answers come from a prepared WrongItemView rather than from the item itself.
 */
package com.pelnolin.week.ui.wrongbook

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnolin.week.data.WrongItem
import com.pelnolin.week.data.WrongItemView
import com.pelnolin.week.data.WrongSource
import com.pelnolin.week.ui.strings.AppStrings

/**
 * The counts are the list sizes as given; splitting the items into open and resolved is left to
 * the caller.
 */
@Composable
fun summaryContent(strings: AppStrings, unresolved: List<WrongItem>, resolved: List<WrongItem>) {
    Column(Modifier.padding(16.dp)) {
        Text(strings.wrongBookOpenCount(unresolved.size), style = MaterialTheme.typography.titleMedium)
        Text(strings.wrongBookResolvedCount(resolved.size))
    }
}

@Composable
fun openReportLabel(strings: AppStrings) {
    Text(strings.wrongBookOpenReport)
}

@Composable
fun emptyWrongBookCard(strings: AppStrings) {
    Column(Modifier.padding(16.dp)) {
        Text(strings.wrongBookEmptyTitle, style = MaterialTheme.typography.titleMedium)
        Text(strings.wrongBookEmptyBody)
    }
}

@Composable
fun resolvedToggleLabel(strings: AppStrings, resolved: List<WrongItem>, showResolved: Boolean) {
    // While resolved items are shown, the label offers to hide them; otherwise it offers to show
    // them, with their count.
    Text(if (showResolved) strings.wrongBookHideResolved else strings.wrongBookShowResolved(resolved.size))
}

@Composable
fun wrongCardContent(item: WrongItem, strings: AppStrings, view: WrongItemView) {
    Column(Modifier.padding(16.dp)) {
        Text(
            strings.wrongSourceLabel(item.source) + if (item.resolved) strings.wrongResolvedSuffix else "",
            style = MaterialTheme.typography.labelMedium,
        )
        Text(view.prompt, style = MaterialTheme.typography.titleSmall)
        Text(strings.wrongYourAnswer + view.yourAnswer)
        Text(strings.wrongCorrectAnswer + view.correctAnswer)
        // QUIZ items point to redoing the quiz; every other source gets the lab text.
        Text(
            if (item.source == WrongSource.QUIZ) strings.wrongRedoQuiz else strings.wrongRedoLab,
            style = MaterialTheme.typography.bodySmall,
        )
    }
}
