/*
 * Keeps two pieces of state per lab: the editor text, which starts from the lab's starter code,
 * and the results of the last run, which are null until the first run. The run button evaluates
 * every check against the current text and stores the booleans in check order. It then passes the
 * failed ids to onRun. The result block reads those booleans by index alongside lab.checks.
 */
package com.pelnolin.week.ui.lab

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.unit.dp
import com.pelnolin.week.data.Lab
import com.pelnolin.week.data.passes
import com.pelnolin.week.ui.strings.rememberStrings

/** A lab's editor and simulated check: runs every check's rule on the code and reports the failed ids. */
@Composable
fun LabScreen(lab: Lab, onRun: (failedChecks: List<String>) -> Unit, onBack: () -> Unit) {
    val strings = rememberStrings()
    // Keyed on lab.id, so opening another lab resets the editor to that lab's starter code, while
    // recompositions of the same lab keep the edits.
    var code by remember(lab.id) { mutableStateOf(lab.starterCode) }
    // Editing after a run leaves these results in place; they change only when the button is
    // pressed again.
    var results by remember(lab.id) { mutableStateOf<List<Boolean>?>(null) }
    Column(
        modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(20.dp),
        verticalArrangement = Arrangement.spacedBy(8.dp),
    ) {
        TextButton(onClick = onBack) { Text(strings.back) }
        Text(
            "${if (lab.capstone) strings.labCapstoneTitle else strings.labTitle} · ${lab.title}",
            style = MaterialTheme.typography.headlineSmall,
        )
        Text(strings.labCompileHint(lab.capstone), style = MaterialTheme.typography.bodySmall)
        Text(strings.labEditor, style = MaterialTheme.typography.titleSmall)
        OutlinedTextField(
            value = code,
            onValueChange = { code = it },
            modifier = Modifier.fillMaxWidth(),
            textStyle = MaterialTheme.typography.bodySmall.copy(fontFamily = FontFamily.Monospace),
        )
        // run is built from lab.checks in the same order, so filterIndexed pairs each check with
        // its own verdict by index.
        Button(onClick = {
            val run = lab.checks.map { it.rule.passes(code) }
            results = run
            onRun(lab.checks.filterIndexed { i, _ -> !run[i] }.map { it.id })
        }) { Text(strings.labRunCheck) }
        results?.let { run ->
            val passed = run.count { it }
            // Integer division truncates: 2 of 3 checks gives 200 / 3 = 66.
            val score = passed * 100 / run.size
            Text(
                when (passed) {
                    run.size -> strings.labSimPassed()
                    0 -> strings.labSimFailed(score)
                    else -> strings.labSimPartial(score)
                },
                style = MaterialTheme.typography.titleMedium,
            )
            Text(strings.labChecksProgress(passed, run.size))
            lab.checks.forEachIndexed { i, check ->
                Text(if (run[i]) strings.labCheckPassed(check.id) else strings.labCheckFailed(check.id, check.hint))
            }
        }
    }
}
