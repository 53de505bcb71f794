/*
 * Shows the learner's wrong answers from a progress snapshot, split into unresolved and resolved
 * items, each group sorted into per-day sections by groupedByDay. Unresolved items are always
 * listed, while resolved ones stay hidden behind a toggle button held in local state. Tapping any
 * card, resolved or not, sends the item back to its exercise through onRedoQuiz or onRedoLab. A
 * summary card and a report button sit above the lists. The screen owns no data: it reads the
 * snapshot and curriculum and reports user actions only through the callbacks.
 */
package com.pelnolin.week.ui.wrongbook

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.FilledTonalButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.pelnolin.week.data.ProgressSnapshot
import com.pelnolin.week.data.WeekCurriculum
import com.pelnolin.week.data.WrongItem
import com.pelnolin.week.data.WrongSource
import com.pelnolin.week.data.groupedByDay
import com.pelnolin.week.data.toView
import com.pelnolin.week.ui.strings.LocalAppLocale
import com.pelnolin.week.ui.strings.rememberStrings

/**
 * 错题本。已订正的默认折叠。
 */
@Composable
fun WrongBookScreen(
    curriculum: WeekCurriculum,
    progress: ProgressSnapshot,
    onRedoQuiz: (Int, String) -> Unit,
    onRedoLab: (String) -> Unit,
    onOpenReport: () -> Unit,
) {
    val strings = rememberStrings()

    // Both lists are rebuilt from progress on every recomposition, and every item lands in exactly
    // one of them based on its resolved flag.
    val unresolved = progress.wrongItems.filter { !it.resolved }
    val resolved = progress.wrongItems.filter { it.resolved }
    // Held with remember but not rememberSaveable, so the resolved section collapses again
    // whenever the screen leaves composition.
    var showResolved by remember { mutableStateOf(false) }

    Column(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState())
            .padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        Text(text = strings.wrongBookTitle, style = MaterialTheme.typography.headlineMedium)
        Text(
            text = strings.wrongBookIntro,
            style = MaterialTheme.typography.bodyMedium,
            color = MaterialTheme.colorScheme.onSurfaceVariant,
        )

        // 顶部摘要
        Card(colors = CardDefaults.cardColors(containerColor = MaterialTheme.colorScheme.primaryContainer)) {
            summaryContent(strings, unresolved, resolved)
        }

        FilledTonalButton(
            onClick = onOpenReport,
            modifier = Modifier.fillMaxWidth().height(48.dp),
        ) {
            openReportLabel(strings)
        }

        // An empty unresolved list shows only the placeholder card; resolved items, if any, are
        // still offered below.
        if (unresolved.isEmpty()) {
            Card(modifier = Modifier.fillMaxWidth()) {
                emptyWrongBookCard(strings)
            }
        } else {
            // The day title is looked up by id in the curriculum; if no day matches, the header is
            // built with an empty title.
            groupedByDay(unresolved).forEach { (dayId, items) ->
                val title = curriculum.days.firstOrNull { it.id == dayId }?.title.orEmpty()
                Text(
                    text = strings.wrongBookDayHeader(dayId, title),
                    style = MaterialTheme.typography.titleMedium,
                    modifier = Modifier.padding(top = 8.dp),
                )
                items.forEach {
                    WrongCard(it, curriculum, onRedoQuiz, onRedoLab)
                }
            }
        }

        // The toggle button appears only when at least one resolved item exists, so an
        // all-unresolved book shows no collapsed section.
        if (resolved.isNotEmpty()) {
            FilledTonalButton(onClick = { showResolved = !showResolved }) {
                resolvedToggleLabel(strings, resolved, showResolved)
            }
            if (showResolved) {
                // Resolved sections get a day label without the curriculum title, unlike the
                // unresolved headers above.
                groupedByDay(resolved).forEach { (dayId, items) ->
                    Text(
                        text = strings.wrongBookDayResolved(dayId),
                        style = MaterialTheme.typography.titleSmall,
                    )
                    items.forEach { WrongCard(it, curriculum, onRedoQuiz, onRedoLab) }
                }
            }
        }
    }
}

/**
 * Draws one wrong item as a clickable card, with its display text built by toView for the current
 * app locale.
 */
@Composable
private fun WrongCard(
    item: WrongItem,
    curriculum: WeekCurriculum,
    onRedoQuiz: (Int, String) -> Unit,
    onRedoLab: (String) -> Unit,
) {
    val strings = rememberStrings()
    val locale = LocalAppLocale.current
    val view = item.toView(curriculum, locale)
    // The background separates states: unresolved cards use the error container colour, resolved
    // ones the neutral surface variant.
    val bg = if (item.resolved) {
        MaterialTheme.colorScheme.surfaceVariant
    } else {
        MaterialTheme.colorScheme.errorContainer
    }
    Card(
        modifier = Modifier.fillMaxWidth(),
        colors = CardDefaults.cardColors(containerColor = bg),
        onClick = {
            when (item.source) {
                // Only QUIZ items pass the day id; every other source is treated as a lab and
                // passes just the question id.
                WrongSource.QUIZ -> onRedoQuiz(item.dayId, item.questionId)
                else -> onRedoLab(item.questionId)
            }
        },
    ) {
        wrongCardContent(item, strings, view)
    }
}
