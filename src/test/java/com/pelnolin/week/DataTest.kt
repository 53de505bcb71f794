/*
 * The first three classes run as plain tests. They cover report arithmetic on a small two-day
 * course, each kind of CheckRule, and field-by-field parity between the Chinese and English VS
 * Code demos. AndroidPartsTest runs under the AndroidJUnit4 runner with Robolectric configuration.
 * It covers the video catalog, English strings read from resources, locale wrapping and a round
 * trip through the progress data store.
 */
package com.pelnolin.week

import android.content.Context
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelnolin.week.data.CheckRule
import com.pelnolin.week.data.CourseDay
import com.pelnolin.week.data.DayReport
import com.pelnolin.week.data.Lab
import com.pelnolin.week.data.LearningReport
import com.pelnolin.week.data.Lesson
import com.pelnolin.week.data.AppLocale
import com.pelnolin.week.data.ProgressSnapshot
import com.pelnolin.week.data.QuizQuestion
import com.pelnolin.week.data.VideoCatalog
import com.pelnolin.week.data.VsCodeStep
import com.pelnolin.week.data.WeekCurriculum
import com.pelnolin.week.data.WrongItem
import com.pelnolin.week.data.WrongSource
import com.pelnolin.week.data.curriculum.vsCodeDemos
import com.pelnolin.week.data.curriculum.vsCodeDemosEn
import com.pelnolin.week.data.learningReport
import com.pelnolin.week.data.passes
import com.pelnolin.week.data.progressDataStore
import com.pelnolin.week.data.progressFlow
import com.pelnolin.week.data.updateProgress
import com.pelnolin.week.ui.strings.StringsEn
import com.pelnolin.week.ui.strings.StringsZh
import com.pelnolin.week.util.withAppLocale
import java.time.LocalDate
import java.util.regex.PatternSyntaxException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/**
 * Fetched on every access; only the Android-runner class uses it, since the plain tests have no
 * application context.
 */
private val context: Context get() = ApplicationProvider.getApplicationContext()

class LearningReportTest {
    // Builds a day whose lesson ids are the given names and whose lab is "lab$id" with no checks.
    // Its questions are "d$id-q0", "d$id-q1" and so on, each answered by option 0.
    private fun day(id: Int, lessons: List<String>, questions: Int) = CourseDay(
        id, "Day $id", lessons.map { Lesson(it, it, 10, "", emptyList()) }, Lab("lab$id", "Lab $id", "", emptyList()),
        List(questions) { QuizQuestion("d$id-q$it", "?", listOf("a", "b"), 0) },
    )

    @Test
    fun reportFollowsTheRulesOfItsComments() {
        val course = WeekCurriculum(listOf(day(1, listOf("a1"), 3), day(2, listOf("b1", "b2"), 2)))
        val progress = ProgressSnapshot(
            completedLessons = setOf("a1"), // day 1's lesson only: day 2 does not count it
            completedLabs = setOf("lab2"),
            completedQuizzes = setOf(1),
            quizScores = mapOf(1 to 2, 2 to 1), // day 2's quiz is not completed: its score stays out
            checkinDates = setOf("2026-12-01", "2026-12-02"),
            streak = 1,
            wrongItems = listOf(WrongItem(1, "d1-q1", WrongSource.QUIZ, "1"), WrongItem(1, "d1-q2", WrongSource.QUIZ, "0", true)),
        )
        // Day 1 counts its lesson, lab and quiz as 3 items, 2 of them done. Day 2 counts two
        // lessons, a lab and a quiz as 4 items, with only lab2 done, so 25%. Day 2 still shows its
        // own score of 1 of 2, but the overall quiz figures come from day 1 alone: 2 of 3, which
        // is 66%. Only the first wrong item is open, so unresolvedWrongItems is 1.
        assertEquals(
            LearningReport(
                streak = 1, checkins = 2, overallPercent = 42, // 3 of 7
                dayReports = listOf(
                    DayReport(1, "Day 1", 66, 2, 3, 2, 3, false), // 2 of 3 truncates to 66
                    DayReport(2, "Day 2", 25, 1, 4, 1, 2, true),
                ),
                quizObtained = 2, quizPossible = 3, quizPercent = 66, completedLabs = 1, totalLabs = 2, unresolvedWrongItems = 1,
            ),
            progress.learningReport(course),
        )
    }
}

class CheckRuleTest {
    @Test
    fun eachKindOfRule() {
        val code = "#include <stdio.h>\nint main(void) { printf(\"Hi\"); }"
        assertTrue(CheckRule.Contains("printf").passes(code))
        // Contains is case-sensitive by default; ignoreCase = true lets "PRINTF" match "printf".
        assertFalse(CheckRule.Contains("PRINTF").passes(code))
        assertTrue(CheckRule.Contains("PRINTF", ignoreCase = true).passes(code))
        assertTrue(CheckRule.ContainsRegex("""int\s+main""").passes(code))
        assertFalse(CheckRule.ContainsRegex("""return\s+0""").passes(code))
        assertFalse(CheckRule.NotContains("stdio").passes(code))
        assertTrue(CheckRule.NotContains("TODO").passes(code))
        assertFalse(CheckRule.NotContains("INCLUDE", ignoreCase = true).passes(code))
        assertTrue(CheckRule.NotContainsRegex("""scanf\s*\(""").passes(code))
        assertFalse(CheckRule.NotContainsRegex("""printf\s*\(""").passes(code))
        // A malformed pattern throws PatternSyntaxException out of the rule instead of counting as
        // a failed check.
        assertThrows(PatternSyntaxException::class.java) { CheckRule.ContainsRegex("(").passes(code) }
    }
}

/**
 * The values compared for each step pair; a step property left out of this list may differ between
 * languages without failing the test.
 */
private fun VsCodeStep.fields() =
    listOf(activity, target, typingLine, cursorLine, breakpointLine, click, durationMs, editorFile, explorerHighlight, searchQuery, typingText)

class VsCodeDemosTest {
    @Test
    fun bothCallFormsLandOnTheSameFields() {
        val zh = vsCodeDemos()
        val en = vsCodeDemosEn()
        // Pins the demo ids and their order; the English map must list the same ids in the same
        // order.
        assertEquals(listOf("install_cpptools", "open_folder", "create_hello", "compile_run", "debug_bp", "new_source_dijkstra", "launch_json"), zh.keys.toList())
        assertEquals(zh.keys.toList(), en.keys.toList())
        zh.forEach { (id, demo) ->
            val enSteps = en.getValue(id).steps
            // The demo id is the assertion message, so a failure names the demo; sizes are checked
            // first, so zip below compares every step.
            assertEquals(id, demo.steps.size, enSteps.size)
            demo.steps.zip(enSteps).forEach { (a, b) -> assertEquals(id, a.fields(), b.fields()) }
        }
    }
}

@RunWith(AndroidJUnit4::class)
class AndroidPartsTest {
    @Test
    fun videoCatalogListsTheWalkthroughsInOrder() {
        val catalog = VideoCatalog(context).byId
        assertEquals(vsCodeDemos().keys.toList(), catalog.keys.toList())
        catalog.forEach { (id, video) ->
            assertEquals(vsCodeDemos().getValue(id).title, video.title)
            assertEquals("$id.mp4", video.file)
            // first() throws on an empty caption list, so each video needs at least one caption,
            // and the first must start at 0 ms.
            assertEquals(0L, video.captions.first().atMs)
        }
    }

    @Test
    fun englishStringsComeFromTheResources() {
        val en = StringsEn(context.resources)
        assertEquals("Streak: 1 day", en.reportStreak(1))
        assertEquals("Streak: 3 days", en.reportStreak(3))
        assertEquals("Streak: 2 days · 3 / 7 days lit", en.calendarStreak(2, 3))
        assertEquals("Streak: 1 day (4 days with activity)", en.reportShareStreakLine(1, 4))
        assertEquals("Progress 1/1 lesson · 0/1 lab · 1/1 quiz", en.dayProgressDetail(1, 1, 0, 1))
        // Step indices are zero-based: 0 shows as step 1.
        assertEquals("Steps highlighted (1 / 5)", en.vscodeStepProgress(0, 5))
        assertEquals("操作清单随进度高亮（第 1 / 5 步）", StringsZh.vscodeStepProgress(0, 5))
        assertEquals("Step 1 / 4", en.walkthroughStepLabel(0, 4))
        assertEquals("步骤 1 / 4", StringsZh.walkthroughStepLabel(0, 4))
    }

    /**
     * The qualifier makes the base context English. The assertions then show withAppLocale
     * switching to Chinese while the base context stays English, and wrapping again with EN
     * switching back.
     */
    @Test
    @Config(qualifiers = "en")
    fun withAppLocaleSpeaksTheChosenLanguage() {
        val zh = context.withAppLocale(AppLocale.ZH)
        assertEquals("zh", zh.resources.configuration.locales[0].language)
        assertEquals("en", context.resources.configuration.locales[0].language)
        assertEquals("en", zh.withAppLocale(AppLocale.EN).resources.configuration.locales[0].language)
    }

    @Test
    fun storeKeepsProgressAndCountsTheStreakUpToToday() {
        val today = LocalDate.now()
        // Check-ins fall today, yesterday and three days back; streak is left to its default here.
        val stored = ProgressSnapshot(
            completedLessons = setOf("d1-l1"),
            completedLabs = setOf("lab-d1"),
            completedQuizzes = setOf(1, 2),
            quizScores = mapOf(1 to 9, 2 to 3),
            checkinDates = listOf(0L, 1L, 3L).map { today.minusDays(it).toString() }.toSet(),
            wrongItems = listOf(WrongItem(2, "d2-q1", WrongSource.QUIZ, "1"), WrongItem(1, "lab-d1", WrongSource.LAB, "c2,c3", true)),
        )
        val read = runBlocking {
            // Clearing first keeps data from an earlier run out of the read; the update lambda
            // ignores any current value and returns stored.
            context.progressDataStore.edit { it.clear() }
            context.updateProgress { stored }
            context.progressFlow().first()
        }
        // Counting back from today, today and yesterday are present and two days back is missing,
        // so the streak read back is 2, and no other field changes.
        assertEquals(stored.copy(streak = 2), read) // the gap three days ago ends the streak
    }
}
