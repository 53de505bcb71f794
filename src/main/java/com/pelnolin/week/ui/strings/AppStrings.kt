/*
 * Declares every text the app displays: properties for fixed labels and functions for texts built
 * from numbers, ids, titles or other already formatted parts. rememberStrings reads the locale
 * from LocalAppLocale and returns either StringsEn, built on English resources, or the StringsZh
 * object.
 */
package com.pelnolin.week.ui.strings

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import com.pelnolin.week.data.AppLocale
import com.pelnolin.week.data.WrongSource
import com.pelnolin.week.util.withAppLocale

/** Every text the app shows, in one language: [StringsEn] or [StringsZh]. */
interface AppStrings {
    val brandName: String
    val brandSubtitle: String
    val tagline: String
    val navHome: String
    val navLabs: String
    val navWrongs: String
    val navGlossary: String
    val back: String
    val cancel: String
    val clear: String
    val reset: String
    val passed: String
    val notPassed: String
    val complete: String
    val incomplete: String
    val lessonDone: String
    val labPassed: String
    val settingsTitle: String
    val settingsLanguage: String
    val settingsTheme: String
    val settingsAbout: String
    val languageSystem: String
    val languageZh: String
    val languageEn: String
    val themeSystem: String
    val themeLight: String
    val themeDark: String
    val aboutVersion: String
    val aboutLastUpdate: String
    val aboutSource: String
    val aboutOpenRepo: String
    val aboutDescription: String
    val settingsPrivacyPolicy: String
    val privacyPolicyTitle: String
    val privacyPolicyOpenWeb: String
    val privacyNoticeTitle: String
    val privacyNoticeBody: String
    val privacyNoticeGotIt: String
    val privacyNoticeReadFull: String
    val homeProgressBlurb: String
    val homeWrongBookTitle: String
    val homeReportTitle: String
    val homeClearProgress: String
    val homeClearProgressTitle: String
    val homeClearProgressMessage: String
    val calendarTitle: String
    val calendarNudgeFinish: String
    val calendarWeekLabel: String
    val calendarCheckInToday: String
    val calendarCheckedInToday: String
    val calendarCheckInHintChecked: String
    val calendarCheckInHintUnchecked: String
    val calendarCellOn: String
    val calendarCellOff: String
    val wrongBookTitle: String
    val wrongBookIntro: String
    val wrongBookOpenReport: String
    val wrongBookEmptyTitle: String
    val wrongBookEmptyBody: String
    val wrongBookHideResolved: String
    /**
     * Appended right after the source label, with no separator added by the caller.
     */
    val wrongResolvedSuffix: String
    /**
     * wrongYourAnswer, wrongCorrectAnswer and the quiz prefixes further down are joined to their
     * value by plain concatenation, so any colon or space must be part of the text.
     */
    val wrongYourAnswer: String
    val wrongCorrectAnswer: String
    val wrongRedoQuiz: String
    val wrongRedoLab: String
    val reportTitle: String
    val reportQuizAccuracy: String
    /**
     * Followed by a space and completed/total labs.
     */
    val reportLabsPassed: String
    /**
     * Shown instead of a percent when the report counts no quiz questions.
     */
    val reportQuizNotTaken: String
    val reportDayBreakdown: String
    /**
     * Passed as the quiz part of reportDayDetail when a day has no quiz score.
     */
    val reportQuizNotSubmitted: String
    val reportLabDone: String
    val reportLabNotDone: String
    val reportShare: String
    val reportShareHint: String
    val reportShareChooser: String
    val labsListTitle: String
    val labsListIntro: String
    val labsCapstoneBadge: String
    val labTitle: String
    val labCapstoneTitle: String
    val labSimulatedInput: String
    val labExpected: String
    val labEditor: String
    val labRunCheck: String
    val labExpectedOutput: String
    val labSolutionShown: String
    val labRevealSolution: String
    val labReferenceSolution: String
    val labSimStdout: String
    val labPartialHint: String
    val labFailHint: String
    val labNoOutput: String
    val dijkstraBoardTitle: String
    val dijkstraBoardUnlocked: String
    val dijkstraBoardLocked: String
    val dijkstraPrevStep: String
    val dijkstraPlay: String
    val dijkstraPause: String
    val dijkstraNextStep: String
    val dijkstraReplay: String
    val dijkstraUnlockHint: String
    val dayLessons: String
    val dayCapstoneLab: String
    val dayTodayLab: String
    val dayQuizPending: String
    val quizTitle: String
    val quizRedoIntro: String
    val quizResultAllCorrectRedo: String
    val quizResultAllCorrect: String
    val quizResultPartialRedo: String
    val quizResultPartial: String
    val quizSubmitRedo: String
    val quizSubmit: String
    val quizRetryRedo: String
    val quizRetry: String
    val quizVerdictCorrect: String
    val quizVerdictWrong: String
    val quizCategory: String
    val quizYouChose: String
    val quizWrongReason: String
    val quizCorrect: String
    /**
     * Used when the category table has no entry for the question id.
     */
    val quizConceptFallback: String
    val lessonVideoMissing: String
    val lessonViewSchematic: String
    val lessonMarkDoneReturn: String
    val lessonMarkDone: String
    val demoScreenTitle: String
    val vscodeSpeedLabel: String
    val vscodeExplainingNow: String
    val glossaryTitle: String
    val glossaryIntro: String
    val glossaryAll: String
    val memoryVizLegendVar: String
    val memoryVizLegendPtr: String
    val memoryVizLegendData: String
    val walkthroughNewFile: String
    val walkthroughFocus: String
    val errorContainerMissing: String
    fun homeProgressPercent(percent: Int): String
    fun homeWrongBookBody(openWrongs: Int): String
    fun homeReportBody(streak: Int, percent: Int): String
    fun homeDayMeta(dayId: Int, minutes: Int): String
    fun homeDayProgress(done: Int, total: Int): String
    fun homeDayContentDescription(dayId: Int, title: String): String
    fun overallProgressDescription(percent: Int): String
    /**
     * litCount is shown out of seven: in English, (2, 3) reads "Streak: 2 days · 3 / 7 days lit".
     */
    fun calendarStreak(streak: Int, litCount: Int): String
    fun calendarNudgeAllDone(): String
    fun calendarNudgeNext(dayId: Int, title: String): String
    fun calendarDayDone(dayId: Int): String
    fun calendarDayNotDone(dayId: Int): String
    fun wrongBookOpenCount(open: Int): String
    fun wrongBookResolvedCount(done: Int): String
    fun wrongBookDayHeader(dayId: Int, title: String): String
    fun wrongBookDayResolved(dayId: Int): String
    fun wrongBookShowResolved(count: Int): String
    /**
     * Maps the wrong item's source to its label; the wrong-book card follows it with the resolved
     * suffix when needed.
     */
    fun wrongSourceLabel(source: WrongSource): String
    /**
     * English picks singular or plural from the count: 1 gives "Streak: 1 day", 3 gives "Streak: 3
     * days".
     */
    fun reportStreak(streak: Int): String
    /**
     * In English, (1, 4) reads "Streak: 1 day (4 days with activity)".
     */
    fun reportShareStreakLine(streak: Int, checkinDays: Int): String
    fun reportCheckins(checkinDays: Int, percent: Int): String
    fun reportQuizSubtitle(correct: Int, asked: Int): String
    fun reportOpenWrongs(count: Int): String
    fun reportDayLine(dayId: Int, title: String): String
    /**
     * quizPart and labPart arrive already formatted, from reportQuizScore or
     * reportQuizNotSubmitted and from reportLabDone or reportLabNotDone.
     */
    fun reportDayDetail(percent: Int, done: Int, total: Int, quizPart: String, labPart: String): String
    fun reportQuizScore(score: Int, total: Int): String
    fun reportShareSubject(brand: String): String
    fun labsListDay(dayId: Int, capstone: Boolean): String
    fun labDayLabel(dayId: Int): String
    fun labCompileHint(capstone: Boolean): String
    fun labTestCasesHeader(count: Int): String
    fun labHintsTitle(attempts: Int): String
    fun labRevealAfterAttempts(remaining: Int): String
    /**
     * Used when every check passed, so it takes no score; labSimPartial and labSimFailed take the
     * truncated percentage of passed checks.
     */
    fun labSimPassed(): String
    fun labSimPartial(score: Int): String
    fun labSimFailed(score: Int): String
    fun labCasesProgress(passed: Int, total: Int): String
    fun labChecksProgress(passed: Int, total: Int): String
    fun labCasePassed(name: String): String
    fun labCaseFailed(name: String): String
    fun labCaseCompare(expected: String, actual: String): String
    fun labCheckPassed(id: String): String
    /**
     * Shown for a failed check together with that check's hint; a passed check gets only its id.
     */
    fun labCheckFailed(id: String, hint: String): String
    fun labGradeHintTitle(title: String): String
    fun dijkstraStep(step: Int, total: Int, caption: String): String
    fun dijkstraDistLine(dist: List<String>): String
    fun dijkstraCellLabel(node: Int): String
    fun dayTodayFocus(focus: String): String
    fun dayCompleteBanner(dayId: Int): String
    fun dayIncompleteBanner(dayId: Int): String
    /**
     * labDone and quizDone are counts for the day; in English, (1, 1, 0, 1) reads "Progress 1/1
     * lesson · 0/1 lab · 1/1 quiz".
     */
    fun dayProgressDetail(lessonsDone: Int, lessonTotal: Int, labDone: Int, quizDone: Int): String
    fun dayQuizLabel(count: Int): String
    fun dayQuizSubmitted(score: Int, total: Int): String
    fun dayTitle(dayId: Int): String
    fun quizRedoTitle(dayId: Int): String
    fun quizLastScore(score: Int, total: Int): String
    fun quizScoreLine(score: Int, total: Int): String
    fun quizSubmittedScore(score: Int, total: Int): String
    fun lessonDayMeta(dayId: Int, minutes: Int): String
    fun lessonCardSubtitle(minutes: Int, summary: String): String
    fun vscodeDemoContentDescription(title: String): String
    /**
     * active is zero-based: (0, 5) shows step 1 of 5 in both languages.
     */
    fun vscodeStepProgress(active: Int, total: Int): String
    fun memoryVizCaption(variant: String): String
    /**
     * index is zero-based too: (0, 4) reads "Step 1 / 4".
     */
    fun walkthroughStepLabel(index: Int, total: Int): String
}

/**
 * Defaults to English for any composition that provides no locale. Because it is static, a newly
 * provided value recomposes everything under the provider instead of tracking individual readers.
 */
val LocalAppLocale = staticCompositionLocalOf { AppLocale.EN }

/** The strings of [LocalAppLocale]; English reads its plurals from resources in English. */
@Composable
fun rememberStrings(): AppStrings {
    val locale = LocalAppLocale.current
    val context = LocalContext.current
    // Keyed on locale and context, so the strings object is rebuilt only when one of them changes
    // and is reused across other recompositions.
    return remember(locale, context) {
        when (locale) {
            // withAppLocale gives a context whose configuration is English and leaves the original
            // context's locale as it is, so this text does not follow the device language.
            AppLocale.EN -> StringsEn(context.withAppLocale(AppLocale.EN).resources)
            // The Chinese strings are a single object with no resources, so the context does not
            // matter for them.
            AppLocale.ZH -> StringsZh
        }
    }
}
