/*
 * Seeds the app's stored progress with a chosen ProgressSnapshot, launches MainActivity, and
 * checks the English texts of the wrong book, the learning report, a quiz retry and a lab run.
 * Each test calls start first, so the activity reads the seeded data on launch. The helpers shows,
 * tap and awaitText wrap Compose semantics queries. Expected strings are built from the curriculum
 * itself, so the tests follow its content instead of fixed titles.
 */
package com.pelnolin.week

import android.content.Context
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createEmptyComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onFirst
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextReplacement
import androidx.datastore.preferences.core.edit
import androidx.test.core.app.ActivityScenario
import androidx.test.core.app.ApplicationProvider
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.pelnolin.week.data.HINT_CATEGORIES_EN
import com.pelnolin.week.data.ProgressSnapshot
import com.pelnolin.week.data.QuizQuestion
import com.pelnolin.week.data.WRONG_REASONS_EN
import com.pelnolin.week.data.WrongItem
import com.pelnolin.week.data.WrongSource
import com.pelnolin.week.data.curriculum.weekCurriculum
import com.pelnolin.week.data.curriculum.weekCurriculumEn
import com.pelnolin.week.data.passes
import com.pelnolin.week.data.progressDataStore
import com.pelnolin.week.data.updateProgress
import java.time.LocalDate
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config

/** The jobs as a user runs them: stored progress, then the app from its launcher activity. */
@RunWith(AndroidJUnit4::class)
class MainActivityTest {
    /**
     * The empty rule starts no activity of its own; it attaches to the one ActivityScenario
     * launches in start, after the store is written.
     */
    @get:Rule val compose = createEmptyComposeRule()
    /**
     * The English curriculum matches the default locale; only the zh test switches to
     * weekCurriculum().
     */
    private val course = weekCurriculumEn()

    /**
     * Clearing first keeps one test's stored progress from reaching the next. runBlocking makes
     * both writes finish before launch, and updateProgress ignores the current value and stores
     * the given snapshot whole.
     */
    private fun start(progress: ProgressSnapshot) {
        val context = ApplicationProvider.getApplicationContext<Context>()
        runBlocking {
            context.progressDataStore.edit { it.clear() }
            context.updateProgress { progress }
        }
        ActivityScenario.launch(MainActivity::class.java)
    }

    /**
     * Takes the first of all matches, so a text shown more than once still passes; it fails only
     * when no node has the text.
     */
    private fun shows(text: String) = compose.onAllNodesWithText(text).onFirst().assertExists()

    /**
     * onNodeWithText needs exactly one match. The scroll brings items below the fold into view
     * before the click.
     */
    private fun tap(text: String) = compose.onNodeWithText(text).performScrollTo().performClick()

    /**
     * Polls for up to five seconds, for texts that appear only after saved progress reaches the
     * screen.
     */
    private fun awaitText(text: String) =
        compose.waitUntil(5_000) { compose.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    /**
     * Items are open unless resolved is passed as true.
     */
    private fun wrong(day: Int, id: String, source: WrongSource, answer: String, resolved: Boolean = false) =
        WrongItem(day, id, source, answer, resolved)

    @Test
    fun wrongBookGroupsOpenItemsByDayAndTogglesResolved() {
        // Items are listed out of day order (day 3 first) so grouping by day is really tested.
        // Three are open and one is resolved, giving "3 to fix" and "1 resolved".
        val (d1, d2, d3) = course.days
        val q1 = d1.quiz[0]
        val q3 = d3.quiz[1]
        val wrongChoice = q1.otherChoice()
        val failed = d2.lab.checks.last()
        start(
            ProgressSnapshot(
                wrongItems = listOf(
                    wrong(3, q3.id, WrongSource.QUIZ, "${q3.otherChoice()}"),
                    wrong(1, q1.id, WrongSource.QUIZ, "$wrongChoice"),
                    wrong(2, d2.lab.id, WrongSource.LAB, failed.id),
                    wrong(1, d1.quiz[1].id, WrongSource.QUIZ, "${d1.quiz[1].answer}", resolved = true),
                ),
            ),
        )
        shows("3 to fix")
        shows("1 resolved")
        course.days.take(3).forEach { shows("Day ${it.id} · ${it.title}") }
        shows(q1.prompt)
        // Quiz answers are stored as an option index, and the book shows that option's text.
        shows("Your answer: ${q1.options[wrongChoice]}")
        shows("Correct: ${q1.options[q1.answer]}")
        shows(q3.prompt)
        shows(d2.lab.title)
        // A lab item stores the failed check id; its "Correct" line is that check's hint.
        shows("Your answer: Failed checks: ${failed.id}")
        shows("Correct: ${failed.hint}")
        // Resolved items are hidden until the toggle is opened.
        compose.onNodeWithText("Nothing to fix").assertDoesNotExist()
        compose.onNodeWithText(d1.quiz[1].prompt).assertDoesNotExist()

        // The toggle label carries the resolved count.
        tap("Show resolved (1)")
        shows("Day 1 · resolved")
        shows(d1.quiz[1].prompt)
        shows("Quiz · resolved")
        tap("Hide resolved")
        compose.onNodeWithText(d1.quiz[1].prompt).assertDoesNotExist()
    }

    @Test
    fun newInstallShowsTheEmptyCard() {
        start(ProgressSnapshot())
        shows("Wrong book")
        shows("0 to fix")
        shows("Nothing to fix")
        // substring = true makes sure no toggle shows, whatever count it would carry.
        compose.onNodeWithText("Show resolved", substring = true).assertDoesNotExist()
    }

    @Test
    @Config(qualifiers = "zh")
    fun chineseDeviceShowsTheChineseBook() {
        // The zh qualifier picks Chinese resources, so the Chinese curriculum supplies the
        // expected texts.
        val day = weekCurriculum().days[0]
        start(ProgressSnapshot(wrongItems = listOf(wrong(1, day.quiz[0].id, WrongSource.QUIZ, "${day.quiz[0].otherChoice()}"))))
        shows("错题本")
        shows("待订正 1 题")
        shows("第 1 天 · ${day.title}")
        shows(day.quiz[0].prompt)
        shows("打开学习报告")
    }

    @Test
    fun reportShowsTheStoredFigures() {
        // Dates are relative to today. Today and yesterday make a 2-day streak; the day four days
        // back adds activity but breaks the run, so there are 3 active days.
        val today = LocalDate.now()
        val (d1, d2) = course.days
        start(
            ProgressSnapshot(
                completedLessons = d1.lessons.map { it.id }.toSet(),
                completedLabs = setOf(d1.lab.id),
                completedQuizzes = setOf(1),
                quizScores = mapOf(1 to d1.quiz.size - 1, 2 to d2.quiz.size),
                checkinDates = setOf(today, today.minusDays(1), today.minusDays(4)).map { it.toString() }.toSet(),
                wrongItems = listOf(wrong(2, d2.quiz[0].id, WrongSource.QUIZ, "${d2.quiz[0].otherChoice()}")),
            ),
        )
        tap("Open learning report")
        // Each day counts its lessons plus two more units. With, say, 3 lessons on each of 7 days,
        // total is 35 and done is 5, giving 14% by integer division.
        val total = course.days.sumOf { it.lessons.size + 2 }
        val done = d1.lessons.size + 2
        shows("Learning report")
        shows("Streak: 2 days")
        shows("3 days with activity · Overall ${done * 100 / total}%")
        // Day 2's stored score is for a quiz not completed, so it stays out of the accuracy.
        shows("${(d1.quiz.size - 1) * 100 / d1.quiz.size}% · ${d1.quiz.size - 1}/${d1.quiz.size}")
        shows("Labs passed 1/7")
        shows("1 to fix")
        shows("Day 1 · ${d1.title}")
        shows("100% ($done/$done) · Quiz ${d1.quiz.size - 1}/${d1.quiz.size} · Lab passed")
        // Day 2 shows its stored quiz score even though no lesson or lab there is done.
        shows("0% (0/${d2.lessons.size + 2}) · Quiz ${d2.quiz.size}/${d2.quiz.size} · Lab not passed")
        // Day 3 has no stored score, so its quiz reads as not submitted.
        shows("0% (0/${course.days[2].lessons.size + 2}) · Quiz not submitted · Lab not passed")
        tap("Back")
        shows("Wrong book")
    }

    @Test
    fun quizRetryResolvesTheRightAnswerAndKeepsTheWrongOne() {
        val day = course.days[1]
        // The first question is answered correctly on retry; the second is answered wrong again.
        val (right, stays) = day.quiz
        start(
            ProgressSnapshot(
                wrongItems = listOf(
                    wrong(2, right.id, WrongSource.QUIZ, "${right.otherChoice()}"),
                    wrong(2, stays.id, WrongSource.QUIZ, "${stays.otherChoice()}"),
                ),
            ),
        )
        tap(stays.prompt)
        shows("Wrong-book retry · Day 2")
        shows("Only questions from your wrong book. All correct marks them resolved.")
        // A wrong option other than the stored one, so the check on the wrong book's saved answer
        // sees the new choice.
        val newWrong = stays.otherChoice(2)
        tap(right.options[right.answer])
        tap(stays.options[newWrong])
        tap("Submit retry")
        shows("Verdict: correct")
        shows("Verdict: wrong")
        shows("You chose: ${stays.options[newWrong]}")
        shows("Category: ${HINT_CATEGORIES_EN.getValue(stays.id)}")
        shows("Why wrong: ${WRONG_REASONS_EN.getValue(stays.id)}")
        shows("Correct 1 / 2")
        shows("Some still wrong. Correct ones resolve; others stay in the wrong book.")
        shows("Submitted · 1 / 2")
        shows("Practice again")
        // The explanation appears only for answers still wrong.
        compose.onNodeWithText("Why wrong: ${WRONG_REASONS_EN.getValue(right.id)}").assertDoesNotExist()

        tap("Back")
        // The resolved count changes only once the retry result is saved.
        awaitText("1 resolved")
        shows("1 to fix")
        shows("Your answer: ${stays.options[newWrong]}")
        // The correctly answered question leaves the open list.
        compose.onNodeWithText(right.prompt).assertDoesNotExist()
    }

    @Test
    fun labRunChecksTheCodeAndResolvesOnlyWhenAllPass() {
        val lab = course.days[0].lab
        start(ProgressSnapshot(wrongItems = listOf(wrong(1, lab.id, WrongSource.LAB, lab.checks.last().id))))
        tap(lab.title)
        shows("Lab · ${lab.title}")
        tap("Simulate run / check")
        // Expected failures use the same passes rule on the starter code. For example, 3 of 4
        // checks passing gives a 75% partial score.
        val failing = lab.checks.filterNot { it.rule.passes(lab.starterCode) }
        failing.forEach { shows("Check ${it.id}: ${it.hint}") }
        shows("Structure checks ${lab.checks.size - failing.size} / ${lab.checks.size}")
        shows("Partial pass · score ${(lab.checks.size - failing.size) * 100 / lab.checks.size}%")

        // The code editor is the only node that takes text input; empty code is checked against
        // each rule.
        compose.onNode(hasSetTextAction()).performTextReplacement("")
        tap("Simulate run / check")
        shows("Structure checks ${lab.checks.count { it.rule.passes("") }} / ${lab.checks.size}")

        tap("Back")
        // Runs that fail any check leave the item open.
        shows("1 to fix")
        tap(lab.title)
        // This code passes every Day 1 check, which resolves the item.
        compose.onNode(hasSetTextAction()).performTextReplacement(LAB_D1_SOLUTION)
        tap("Simulate run / check")
        shows("Simulation passed · 100%")
        lab.checks.forEach { shows("Check ${it.id} passed") }
        tap("Back")
        awaitText("0 to fix")
        shows("1 resolved")
        tap("Open learning report")
        // The resolved lab also counts as passed in the report.
        shows("Labs passed 1/7")
    }
}

/** A wrong option: the one step places after the correct one. */
private fun QuizQuestion.otherChoice(step: Int = 1) = (answer + step) % options.size

/**
 * The Kotlin escapes make the text a C program with real newlines and a \n escape inside its
 * printf string.
 */
private const val LAB_D1_SOLUTION = "#include <stdio.h>\n\nint main(void) {\n    printf(\"Hello, C\\n\");\n    return 0;\n}\n"
