package com.pelnolin.week.data

/** Localized title, subtitle and captions for a video demo. */
private data class VideoL10nEntry(
    val title: String,
    val subtitle: String,
    val captions: List<VideoCaption>,
)
