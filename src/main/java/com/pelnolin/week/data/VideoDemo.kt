package com.pelnolin.week.data

/** VS Code video demo data structure */
data class VideoDemo(
    val id: String,
    val title: String,
    val subtitle: String,
    val file: String,
    val captions: List<VideoCaption>,
)
