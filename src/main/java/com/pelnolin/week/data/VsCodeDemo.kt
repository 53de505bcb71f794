/*
 * Immutable demo record pairing id, title and subtitle with ordered steps.
 */
package com.pelnolin.week.data

data class VsCodeDemo(
    val id: String,
    val title: String,
    val subtitle: String,
    val steps: List<VsCodeStep>,
)
