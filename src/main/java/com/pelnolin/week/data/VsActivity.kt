/*
 * A closed set of five activity kinds, each usable as a constant.
 */
package com.pelnolin.week.data

enum class VsActivity { EXPLORER, EXTENSIONS, RUN, DEBUG, SEARCH }
