/*
 * Stores the learner's progress in one Preferences DataStore and turns it into a ProgressSnapshot
 * and back. Number sets become string sets, and quiz scores become "dayId:score" strings. Wrong
 * items are kept as one JSON string. Reads map each stored Preferences through toSnapshot, while
 * updateProgress decodes the current values, applies the caller's change and writes every key back
 * inside a single edit.
 */
package com.pelnolin.week.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.edit
import androidx.datastore.preferences.core.stringPreferencesKey
import androidx.datastore.preferences.core.stringSetPreferencesKey
import androidx.datastore.preferences.preferencesDataStore
import java.time.LocalDate
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONArray
import org.json.JSONObject

/**
 * A top-level delegate, so every Context shares the one store named here.
 */
val Context.progressDataStore: DataStore<Preferences> by preferencesDataStore(name = "py2c_progress")

private val COMPLETED_LESSONS = stringSetPreferencesKey("completed_lessons")
private val COMPLETED_LABS = stringSetPreferencesKey("completed_labs")
private val COMPLETED_QUIZZES = stringSetPreferencesKey("completed_quizzes")
private val QUIZ_SCORES = stringSetPreferencesKey("quiz_scores") // "dayId:score"
private val CHECKIN_DATES = stringSetPreferencesKey("checkin_dates") // ISO dates
private val WRONG_ITEMS = stringPreferencesKey("wrong_items") // JSON array

/** The snapshot the store holds; streak counts the consecutive check-in days up to today. */
fun Preferences.toSnapshot(today: LocalDate = LocalDate.now()): ProgressSnapshot {
    val dates = this[CHECKIN_DATES].orEmpty()
    // A missing key reads as an empty array.
    val wrong = JSONArray(this[WRONG_ITEMS] ?: "[]")
    return ProgressSnapshot(
        completedLessons = this[COMPLETED_LESSONS].orEmpty(),
        completedLabs = this[COMPLETED_LABS].orEmpty(),
        completedQuizzes = this[COMPLETED_QUIZZES].orEmpty().map { it.toInt() }.toSet(),
        quizScores = this[QUIZ_SCORES].orEmpty().associate { it.substringBefore(':').toInt() to it.substringAfter(':').toInt() },
        checkinDates = dates,
        streak = generateSequence(today) { it.minusDays(1) }.takeWhile { it.toString() in dates }.count(),
        wrongItems = List(wrong.length()) { i ->
            val o = wrong.getJSONObject(i)
            // A missing field throws JSONException, and an unknown source name makes valueOf
            // throw.
            WrongItem(o.getInt("dayId"), o.getString("questionId"), WrongSource.valueOf(o.getString("source")), o.getString("answer"), o.getBoolean("resolved"))
        },
    )
}

/**
 * Streak is derived on read, so it is never stored.
 */
private fun MutablePreferences.write(p: ProgressSnapshot) {
    this[COMPLETED_LESSONS] = p.completedLessons
    this[COMPLETED_LABS] = p.completedLabs
    this[COMPLETED_QUIZZES] = p.completedQuizzes.map { it.toString() }.toSet()
    this[QUIZ_SCORES] = p.quizScores.map { (day, score) -> "$day:$score" }.toSet()
    this[CHECKIN_DATES] = p.checkinDates
    this[WRONG_ITEMS] = JSONArray(
        p.wrongItems.map {
            JSONObject(mapOf("dayId" to it.dayId, "questionId" to it.questionId, "source" to it.source.name, "answer" to it.answer, "resolved" to it.resolved))
        },
    ).toString()
}

fun Context.progressFlow(): Flow<ProgressSnapshot> = progressDataStore.data.map { it.toSnapshot() }

suspend fun Context.updateProgress(change: (ProgressSnapshot) -> ProgressSnapshot) {
    // The snapshot passed to change is decoded from the values this edit is replacing.
    progressDataStore.edit { it.write(change(it.toSnapshot())) }
}
