/*
 * Lesson record with its title, duration in minutes, summary and content blocks.
 */
package com.pelnolin.week.data

data class Lesson(
    val id: String,
    val title: String,
    val minutes: Int,
    val summary: String,
    val blocks: List<ContentBlock>,
)
