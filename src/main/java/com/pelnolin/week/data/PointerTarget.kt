/*
 * Enumerates the interface spots a pointer can indicate, from activity views to the editor,
 * terminal and buttons.
 */
package com.pelnolin.week.data

enum class PointerTarget {
    ACTIVITY_EXPLORER,
    ACTIVITY_EXTENSIONS,
    ACTIVITY_RUN,
    ACTIVITY_DEBUG,
    EXPLORER_NEW,
    EXPLORER_FILE,
    EDITOR,
    GUTTER,
    TERMINAL,
    MENU,
    STATUS,
    EXTENSION_INSTALL,
    RUN_BUTTON,
}
