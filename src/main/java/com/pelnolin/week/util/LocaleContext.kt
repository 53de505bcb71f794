/*
 * Derives a Context whose resources use the chosen app language, without changing the caller's own
 * configuration.
 */
package com.pelnolin.week.util

import android.content.Context
import android.content.res.Configuration
import com.pelnolin.week.data.AppLocale
import java.util.Locale

/**
 * 从基础 Context 派生出强制切换到指定语言环境的 Context.
 */
fun Context.withAppLocale(locale: AppLocale): Context {
    // Copy first so other settings carry over and the original configuration is never mutated.
    val config = Configuration(resources.configuration)
    val lang = when (locale) {
        AppLocale.EN -> Locale.ENGLISH
        AppLocale.ZH -> Locale.CHINESE
    }
    config.setLocale(lang)
    return createConfigurationContext(config)
}
