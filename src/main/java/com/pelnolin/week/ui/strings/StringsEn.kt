/*
 * English text for every label and message the app's screens draw from the AppStrings contract.
 * Fixed labels are plain string properties. Text that depends on counts, ids or titles comes from
 * functions that either build the string themselves or ask the injected Resources for a plural or
 * formatted resource. The Resources reference is the class's only state, and it is used only by
 * the functions whose wording changes with a count. Callers receive finished strings and do no
 * formatting of their own.
 */
package com.pelnolin.week.ui.strings

import android.content.res.Resources
import com.pelnolin.week.R
import com.pelnolin.week.data.WrongSource

/**
 * Holds the Resources it is given and uses it only for the plural and formatted string resources
 * below. Properties that are plain literals are fixed English text and never read it. If the
 * R.plurals or R.string entries named in the functions are absent, those calls fail at runtime,
 * and the literal properties are unaffected.
 */
class StringsEn(private val resources: Resources) : AppStrings {
  override val brandName = "C Week"
  override val brandSubtitle = "Learn C in one week"
  override val tagline = "Seven days from zero to implementing Dijkstra in C"
  override val navHome = "This week"
  override val navLabs = "Labs"
  override val navWrongs = "Wrong book"
  override val navGlossary = "Glossary"
  override val back = "Back"
  override val cancel = "Cancel"
  override val clear = "Clear"
  override val reset = "Reset"
  override val passed = "Passed"
  override val notPassed = "Not passed"
  override val complete = "Complete"
  override val incomplete = "Incomplete"
  override val lessonDone = "Done"
  override val labPassed = "Lab passed"
  override val settingsTitle = "Settings & About"
  override val settingsLanguage = "Language"
  override val settingsTheme = "Appearance"
  override val settingsAbout = "About"
  override val languageSystem = "Follow system"
  /**
   * Both language choices are spelled in their own language rather than translated, so a reader of
   * either language can find theirs while the English table is active.
   */
  override val languageZh = "中文"
  override val languageEn = "English"
  override val themeSystem = "Follow system"
  override val themeLight = "Light"
  override val themeDark = "Dark"
  override val aboutVersion = "Version"
  override val aboutLastUpdate = "Build time (local)"
  override val aboutSource = "Source repository"
  override val aboutOpenRepo = "Open on GitHub"
  override val aboutDescription =
    "C Week: a 7-day C intro with lessons, offline lab simulation, and quizzes."
  override val settingsPrivacyPolicy = "Privacy policy"
  override val privacyPolicyTitle = "Privacy policy"
  override val privacyPolicyOpenWeb = "Open full policy on the web"
  override val privacyNoticeTitle = "Privacy notice"
  override val privacyNoticeBody =
    "This app does not collect personal information. Your data stays on this phone. Files leave the device only if you back up, export, or share them."
  override val privacyNoticeGotIt = "Got it"
  override val privacyNoticeReadFull = "Read full policy"
  override val homeProgressBlurb =
    "Lessons use everyday analogies, then precise C. Each day: micro-lessons, lab, and quiz. Run real gcc in VS Code on your computer; the phone app teaches and simulates grading."
  override val homeWrongBookTitle = "Wrong book"
  override val homeReportTitle = "Learning report"
  override val homeClearProgress = "Clear local progress"
  override val homeClearProgressTitle = "Clear progress?"
  /**
   * The dialog tells the user that only the on-device completion records are wiped and the course
   * content stays, so its wording should change if the clearing action ever removes more than
   * that.
   */
  override val homeClearProgressMessage =
    "Course content stays; only on-device completion records in DataStore are removed."
  override val calendarTitle = "Study calendar"
  override val calendarNudgeFinish = "Finish remaining labs and quizzes to fill the calendar."
  override val calendarWeekLabel = "This calendar week"
  override val calendarCheckInToday = "Check in today"
  override val calendarCheckedInToday = "Checked in today"
  override val calendarCheckInHintChecked =
    "Today is stamped. Completing a lesson, lab, or quiz also counts toward your streak."
  override val calendarCheckInHintUnchecked =
    "Tap to stamp today; any lesson, lab, or quiz also checks you in."
  override val calendarCellOn = "On"
  override val calendarCellOff = "Off"
  override val wrongBookTitle = "Wrong book"
  override val wrongBookIntro = "Wrong quiz answers and failed labs are saved here by day. Retry until all are correct."
  override val wrongBookOpenReport = "Open learning report"
  override val wrongBookEmptyTitle = "Nothing to fix"
  override val wrongBookEmptyBody = "Take a quiz or lab. Mistakes appear here grouped by day."
  override val wrongBookHideResolved = "Hide resolved"
  override val wrongResolvedSuffix = " · resolved"
  override val wrongYourAnswer = "Your answer: "
  override val wrongCorrectAnswer = "Correct: "
  override val wrongRedoQuiz = "Tap to retry this question"
  override val wrongRedoLab = "Tap to reopen the lab"
  override val reportTitle = "Learning report"
  override val reportQuizAccuracy = "Quiz accuracy"
  override val reportLabsPassed = "Labs passed"
  override val reportQuizNotTaken = "No quiz submitted"
  override val reportDayBreakdown = "Progress by day"
  override val reportQuizNotSubmitted = "Quiz not submitted"
  override val reportLabDone = "Lab passed"
  override val reportLabNotDone = "Lab not passed"
  override val reportShare = "  Share report"
  override val reportShareHint =
    "Opens the system share sheet (WeChat, email, etc.). Only local progress; no account."
  override val reportShareChooser = "Share learning report"
  override val labsListTitle = "Code labs"
  override val labsListIntro =
    "Each lab has multiple offline test cases with partial credit and categorized hints. Failures go to the wrong book. Compile with gcc/clang in VS Code on your computer."
  override val labsCapstoneBadge = "Capstone"
  override val labTitle = "Lab"
  override val labCapstoneTitle = "Capstone"
  override val labSimulatedInput = "Simulated input: "
  override val labExpected = "Expected: "
  override val labEditor = "Editor"
  override val labRunCheck = "Simulate run / check"
  override val labExpectedOutput = "Expected output"
  override val labSolutionShown = "Reference solution shown"
  override val labRevealSolution = "Show reference solution"
  override val labReferenceSolution = "Reference solution"
  override val labSimStdout = "Simulated stdout:"
  override val labPartialHint =
    "Some cases passed; partial score by case count. Failures go to the wrong book; all cases must pass to complete the lab."
  override val labFailHint =
    "Multiple cases failed. Hints below cover common issues (headers, off-by-one, pointers, formulas, TODO stubs, BFS vs Dijkstra)."
  override val labNoOutput = "(no output)"
  override val dijkstraBoardTitle = "Step through / path"
  override val dijkstraBoardUnlocked =
    "After passing checks, step through how Dijkstra fixes distances. Yellow edge = relax; teal = final shortest path."
  /**
   * The dist sequence "0 2 1 3" and the path 0→2→1→3 are fixed text here, not computed. They have
   * to be edited by hand if the capstone graph changes.
   */
  override val dijkstraBoardLocked =
    "Complete the relax loop and pass checks to play how dist goes from INF to 0 2 1 3 on 0→2→1→3."
  override val dijkstraPrevStep = "Previous"
  override val dijkstraPlay = "Play"
  override val dijkstraPause = "Pause"
  override val dijkstraNextStep = "Next"
  override val dijkstraReplay = "Restart"
  override val dijkstraUnlockHint = "Pass the simulator check to unlock"
  override val dayLessons = "Lessons"
  override val dayCapstoneLab = "Capstone lab"
  override val dayTodayLab = "Today's lab"
  override val dayQuizPending = "Submit to record progress"
  override val quizTitle = "Quiz"
  override val quizRedoIntro = "Only questions from your wrong book. All correct marks them resolved."
  override val quizResultAllCorrectRedo = "All correct — removed from to-fix (still visible under resolved)."
  override val quizResultAllCorrect = "All correct — no wrong-answer details shown."
  override val quizResultPartialRedo =
    "Some still wrong. Correct ones resolve; others stay in the wrong book."
  override val quizResultPartial =
    "Wrong answers saved to the wrong book. Retry by day; details below."
  override val quizSubmitRedo = "Submit retry"
  override val quizSubmit = "Submit quiz"
  override val quizRetryRedo = "Practice again"
  override val quizRetry = "Retake quiz"
  override val quizVerdictCorrect = "Verdict: correct"
  override val quizVerdictWrong = "Verdict: wrong"
  override val quizCategory = "Category: "
  override val quizYouChose = "You chose: "
  override val quizWrongReason = "Why wrong: "
  override val quizCorrect = "Correct: "
  override val quizConceptFallback = "Concept"
  override val lessonVideoMissing = "Device video not bundled; showing schematic instead."
  override val lessonViewSchematic = "View schematic"
  override val lessonMarkDoneReturn = "Marked done — back"
  override val lessonMarkDone = "Mark done & save progress"
  override val demoScreenTitle = "VS Code walkthrough"
  override val vscodeSpeedLabel = "Speed (default 0.75× to follow along)"
  override val vscodeExplainingNow = "Now · "
  override val glossaryTitle = "C glossary"
  override val glossaryIntro =
    "Pointers, stack/heap, toolchain terms — analogy first, then precise meaning."
  override val glossaryAll = "All"
  override val memoryVizLegendVar = "Variable cell"
  override val memoryVizLegendPtr = "Pointer / address"
  override val memoryVizLegendData = "Data"
  override val walkthroughNewFile = "+ New file"
  override val walkthroughFocus = "Current click / focus"
  /**
   * Unlike the other strings, this one is an error message for a missing AppContainer rather than
   * a learner-facing label.
   */
  override val errorContainerMissing = "AppContainer not provided"

  /**
   * The percent is inserted as given, with no rounding or clamping. A caller passing 42 gets "Week
   * progress  42%", with two spaces before the number.
   */
  override fun homeProgressPercent(percent: Int) = "Week progress  $percent%"

  /**
   * A count of exactly zero switches to a general explanation instead of printing "0 to fix". Any
   * other value, including a negative one, is printed as the count.
   */
  override fun homeWrongBookBody(openWrongs: Int) =
    if (openWrongs == 0) {
      "Quiz and lab mistakes are grouped by day here. Tap to retry."
    } else {
      "$openWrongs to fix · Tap a day to retry; correct answers mark items resolved"
    }

  /**
   * streak picks the plural form, and streak and percent then fill the format arguments in that
   * order. In English a streak of 1 would select the resource's "one" form and 3 its "other" form.
   */
  override fun homeReportBody(streak: Int, percent: Int): String =
    resources.getQuantityString(R.plurals.home_report_body, streak, streak, percent)

  override fun homeDayMeta(dayId: Int, minutes: Int) = "Day $dayId · $minutes min"

  /**
   * The plural form follows total, not done. For done 1 and total 3 the plural category comes from
   * 3, and both numbers are passed as arguments in the order done, total.
   */
  override fun homeDayProgress(done: Int, total: Int): String =
    resources.getQuantityString(R.plurals.home_day_progress, total, done, total)

  override fun homeDayContentDescription(dayId: Int, title: String) =
    "Day $dayId $title"

  override fun overallProgressDescription(percent: Int) = "Overall progress $percent percent"

  /**
   * The string is built from two finished pieces: the pluralized streak text and the "days lit"
   * text formatted with litCount. calendar_streak_join receives both pieces as its arguments. It
   * reuses the report_streak plural, so the streak wording matches reportStreak.
   */
  override fun calendarStreak(streak: Int, litCount: Int): String =
    resources.getString(
      R.string.calendar_streak_join,
      resources.getQuantityString(R.plurals.report_streak, streak, streak),
      resources.getString(R.string.days_lit_of_seven, litCount),
    )

  /**
   * Takes no arguments, because the message is the same whenever all seven days are lit.
   */
  override fun calendarNudgeAllDone(): String =
    "All seven days lit — week complete. Re-run Dijkstra with gcc on your computer."

  override fun calendarNudgeNext(dayId: Int, title: String) =
    "One day at a time: next is Day $dayId «$title». Light all seven to graduate."

  override fun calendarDayDone(dayId: Int) = "Day $dayId complete"

  override fun calendarDayNotDone(dayId: Int) = "Day $dayId incomplete"

  override fun wrongBookOpenCount(open: Int) = "$open to fix"

  override fun wrongBookResolvedCount(done: Int) = "$done resolved"

  override fun wrongBookDayHeader(dayId: Int, title: String) = "Day $dayId · $title"

  override fun wrongBookDayResolved(dayId: Int) = "Day $dayId · resolved"

  override fun wrongBookShowResolved(count: Int) = "Show resolved ($count)"

  /**
   * Only WrongSource.QUIZ is labelled "Quiz". Every other value of the enum, now or added later,
   * is labelled "Lab".
   */
  override fun wrongSourceLabel(source: WrongSource) =
    if (source == WrongSource.QUIZ) "Quiz" else "Lab"

  /**
   * Shares the report_streak plural with calendarStreak, so both screens phrase a streak the same
   * way.
   */
  override fun reportStreak(streak: Int) =
    resources.getQuantityString(R.plurals.report_streak, streak, streak)

  /**
   * The streak phrase comes from reportStreak and the activity-day phrase from the
   * days_with_activity plural chosen by checkinDays. report_share_streak_line then joins the two.
   * With streak 2 and checkinDays 5, each part takes the form for its own count.
   */
  override fun reportShareStreakLine(streak: Int, checkinDays: Int): String =
    resources.getString(
      R.string.report_share_streak_line,
      reportStreak(streak),
      resources.getQuantityString(R.plurals.days_with_activity, checkinDays, checkinDays),
    )

  /**
   * The days phrase uses the same days_with_activity plural as the share line, while the overall
   * percent is appended directly in English.
   */
  override fun reportCheckins(checkinDays: Int, percent: Int) =
    "${resources.getQuantityString(R.plurals.days_with_activity, checkinDays, checkinDays)} · Overall $percent%"

  override fun reportQuizSubtitle(correct: Int, asked: Int) = "$correct/$asked"

  override fun reportOpenWrongs(count: Int) = "$count to fix"

  override fun reportDayLine(dayId: Int, title: String) = "Day $dayId · $title"

  /**
   * quizPart and labPart arrive already translated, for example from reportQuizScore or
   * reportLabDone, and are joined as given. Percent 50, done 2, total 4 gives "50% (2/4) · Quiz
   * 3/5 · Lab passed".
   */
  override fun reportDayDetail(
    percent: Int,
    done: Int,
    total: Int,
    quizPart: String,
    labPart: String,
  ) = "$percent% ($done/$total) · $quizPart · $labPart"

  override fun reportQuizScore(score: Int, total: Int) = "Quiz $score/$total"

  override fun reportShareSubject(brand: String) = "$brand learning report"

  /**
   * The capstone suffix is added only when capstone is true, so day 7 gives "Day 7 · capstone" and
   * day 3 gives "Day 3".
   */
  override fun labsListDay(dayId: Int, capstone: Boolean) =
    "Day $dayId${if (capstone) " · capstone" else ""}"

  override fun labDayLabel(dayId: Int) = "Day $dayId"

  /**
   * The capstone flag picks the source and output names in the suggested gcc command. Every other
   * lab shows the lab.c form.
   */
  override fun labCompileHint(capstone: Boolean) =
    "On desktop: gcc ${if (capstone) "dijkstra.c -o dijkstra" else "lab.c -o lab"} -Wall. Below is the teaching simulator."

  /**
   * Each of these three functions passes its single count both as the plural quantity and as the
   * format argument, so the wording agrees with the number shown.
   */
  override fun labTestCasesHeader(count: Int) =
    resources.getQuantityString(R.plurals.lab_test_case_groups, count, count)

  override fun labHintsTitle(attempts: Int) =
    resources.getQuantityString(R.plurals.lab_hints_attempts, attempts, attempts)

  override fun labRevealAfterAttempts(remaining: Int) =
    resources.getQuantityString(R.plurals.lab_reveal_times, remaining, remaining)

  /**
   * Passed, partial and failed are separate functions. Deciding which one applies for a given
   * score is up to the caller, and only the partial and failed forms show the score.
   */
  override fun labSimPassed() = "Simulation passed · 100%"

  override fun labSimPartial(score: Int) = "Partial pass · score $score%"

  override fun labSimFailed(score: Int) = "Simulation failed · score $score%"

  override fun labCasesProgress(passed: Int, total: Int) = "Cases $passed / $total"

  override fun labChecksProgress(passed: Int, total: Int) =
    "Structure checks $passed / $total"

  override fun labCasePassed(name: String) = "Case «$name» passed"

  override fun labCaseFailed(name: String) = "Case «$name» failed"

  override fun labCaseCompare(expected: String, actual: String) =
    "Expected $expected · got $actual"

  override fun labCheckPassed(id: String) = "Check $id passed"

  /**
   * The hint text is shown after the check id exactly as passed in, with no extra wording added.
   */
  override fun labCheckFailed(id: String, hint: String) = "Check $id: $hint"

  override fun labGradeHintTitle(title: String) = "Issue · $title"

  /**
   * step and total are printed as given, with no offset applied, unlike the zero-based step labels
   * further down.
   */
  override fun dijkstraStep(step: Int, total: Int, caption: String) =
    "Step $step/$total · $caption"

  /**
   * The entries are joined with single spaces. ["0","2","INF"] becomes "dist = 0 2 INF", and an
   * empty list leaves just "dist = ".
   */
  override fun dijkstraDistLine(dist: List<String>) = "dist = ${dist.joinToString(" ")}"

  override fun dijkstraCellLabel(node: Int) = "Node $node"

  override fun dayTodayFocus(focus: String) = "Today's focus: $focus"

  override fun dayCompleteBanner(dayId: Int) =
    "Day complete — lights Day $dayId on the home calendar"

  /**
   * Names the day as "D$dayId", for example D4, the short form the calendar cell uses, while the
   * completion banner above spells out "Day".
   */
  override fun dayIncompleteBanner(dayId: Int) =
    "Finish all lessons, lab, and quiz below to light D$dayId on the home calendar"

  /**
   * Only the lessons part goes through a plural, chosen by lessonTotal. The lab and quiz parts
   * always use a denominator of 1, so lessons 2 of 3, lab 1 and quiz 0 read "… · 1/1 lab · 0/1
   * quiz".
   */
  override fun dayProgressDetail(
    lessonsDone: Int,
    lessonTotal: Int,
    labDone: Int,
    quizDone: Int,
  ): String =
    "${resources.getQuantityString(R.plurals.day_progress_lessons, lessonTotal, lessonsDone, lessonTotal)} · $labDone/1 lab · $quizDone/1 quiz"

  /**
   * count is both the plural quantity and the number shown in the quiz label.
   */
  override fun dayQuizLabel(count: Int): String =
    resources.getQuantityString(R.plurals.day_quiz_questions, count, count)

  override fun dayQuizSubmitted(score: Int, total: Int) = "Submitted · score $score/$total"

  override fun dayTitle(dayId: Int) = "Day $dayId"

  override fun quizRedoTitle(dayId: Int) = "Wrong-book retry · Day $dayId"

  /**
   * Tells the learner that retaking replaces the stored score, so it should be kept in step with
   * how quiz results are saved.
   */
  override fun quizLastScore(score: Int, total: Int) =
    "Last score $score / $total. Retake to replace it."

  override fun quizScoreLine(score: Int, total: Int) = "Correct $score / $total"

  override fun quizSubmittedScore(score: Int, total: Int) = "Submitted · $score / $total"

  override fun lessonDayMeta(dayId: Int, minutes: Int) = "Day $dayId · $minutes min"

  override fun lessonCardSubtitle(minutes: Int, summary: String) = "$minutes min · $summary"

  override fun vscodeDemoContentDescription(title: String) = "VS Code demo: $title"

  /**
   * active is zero-based, as in StringsZh: active 0 of 5 shows "(1 / 5)".
   */
  override fun vscodeStepProgress(active: Int, total: Int) =
    "Steps highlighted (${active + 1} / $total)"

  /**
   * Only the four variant keys listed produce a specific caption. Any other key, including an
   * empty one, falls back to "Memory diagram". In the cstring caption the backslashes are doubled
   * so the text shows a literal \0 and quoted "hi".
   */
  override fun memoryVizCaption(variant: String): String =
    when (variant) {
      "pointer_basic" ->
        "Animation: p holds the address of x. Dereferencing *p follows the arrow to x."
      "array_decay" ->
        "Array a[3] decays to a pointer to a[0] in function parameters."
      "heap" ->
        "Stack pointer p points to heap int. After free, the arrow must be invalid."
      "cstring" ->
        "\"hi\" is h, i, \\0 — three bytes. Missing \\0 makes %s read past the end."
      else -> "Memory diagram"
    }

  /**
   * index is zero-based like vscodeStepProgress, so index 0 with total 4 shows "Step 1 / 4".
   * Passing a one-based index would overshoot by one on the last step.
   */
  override fun walkthroughStepLabel(index: Int, total: Int) =
    "Step ${index + 1} / $total"
}
