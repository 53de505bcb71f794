package com.pelnolin.week.data

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.preferencesDataStore

/**
 * Top-level delegate keeps one DataStore per process; renaming the file abandons stored progress.
 */
val Context.progressDataStore: DataStore<Preferences> by preferencesDataStore(name = "py2c_progress")
