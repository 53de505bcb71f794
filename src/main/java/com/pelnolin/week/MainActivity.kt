/*
 * Picks the app language from the device's first locale, builds the matching curriculum and reads
 * the stored progress once. It then shows a Compose UI that swaps between the wrong book, the
 * report, a quiz retry and a lab run. Progress stays live by collecting progressFlow as state.
 * Quiz and lab screens write their results through updateProgress in a coroutine, and the new
 * snapshot comes back through that same flow. Back from any other screen returns to the wrong
 * book.
 */
package com.pelnolin.week

import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.compose.BackHandler
import androidx.activity.compose.setContent
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.setValue
import com.pelnolin.week.data.AppLocale
import com.pelnolin.week.data.curriculum.weekCurriculum
import com.pelnolin.week.data.curriculum.weekCurriculumEn
import com.pelnolin.week.data.learningReport
import com.pelnolin.week.data.progressFlow
import com.pelnolin.week.data.updateProgress
import com.pelnolin.week.data.withLabRun
import com.pelnolin.week.data.withQuizRedo
import com.pelnolin.week.ui.lab.LabScreen
import com.pelnolin.week.ui.quiz.QuizRedoScreen
import com.pelnolin.week.ui.report.ReportScreen
import com.pelnolin.week.ui.strings.LocalAppLocale
import com.pelnolin.week.ui.wrongbook.WrongBookScreen
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/** The start: the wrong book on the stored progress, in the device's language. */
class MainActivity : ComponentActivity() {
    /**
     * The navigation targets: Quiz and Lab carry the id used to look up their content in the
     * current curriculum, while WrongBook and Report need nothing.
     */
    private sealed interface Screen {
        data object WrongBook : Screen
        data object Report : Screen
        data class Quiz(val dayId: Int) : Screen
        data class Lab(val labId: String) : Screen
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only the language code is compared, so zh-CN and zh-TW both give ZH, and every other
        // language gives EN.
        val locale = if (resources.configuration.locales[0].language == "zh") AppLocale.ZH else AppLocale.EN
        val curriculum = if (locale == AppLocale.ZH) weekCurriculum() else weekCurriculumEn()
        // Read once before the first frame, so the screen opens on the stored progress.
        val stored = runBlocking { progressFlow().first() }
        setContent {
            // remember keeps one flow across recompositions, and stored is the value shown until
            // that flow emits.
            val progress by remember { progressFlow() }.collectAsState(stored)
            var screen by remember { mutableStateOf<Screen>(Screen.WrongBook) }
            val scope = rememberCoroutineScope()
            val back = { screen = Screen.WrongBook }
            // The handler is enabled only off the wrong book, so back pressed there falls through
            // to the system's default handling.
            BackHandler(screen != Screen.WrongBook, back)
            CompositionLocalProvider(LocalAppLocale provides locale) {
                MaterialTheme {
                    Surface {
                        // The screen is copied into s so the is-branches can smart-cast; the
                        // delegated screen property cannot be smart-cast.
                        when (val s = screen) {
                            Screen.WrongBook -> WrongBookScreen(
                                curriculum = curriculum,
                                progress = progress,
                                onRedoQuiz = { dayId, _ -> screen = Screen.Quiz(dayId) },
                                onRedoLab = { screen = Screen.Lab(it) },
                                onOpenReport = { screen = Screen.Report },
                            )
                            Screen.Report -> ReportScreen(progress.learningReport(curriculum), back)
                            is Screen.Quiz -> {
                                // first throws NoSuchElementException when no day has this id, so
                                // dayId must come from this same curriculum.
                                val day = curriculum.days.first { it.id == s.dayId }
                                QuizRedoScreen(day, progress, { choices ->
                                    scope.launch { updateProgress { it.withQuizRedo(day, choices) } }
                                }, back)
                            }
                            is Screen.Lab -> {
                                // Days are searched by their lab's id, not by the day id, so a lab
                                // id has to be unique across all seven days.
                                val lab = curriculum.days.first { it.lab.id == s.labId }.lab
                                LabScreen(lab, { failed ->
                                    scope.launch { updateProgress { it.withLabRun(lab, failed) } }
                                }, back)
                            }
                        }
                    }
                }
            }
        }
    }
}
