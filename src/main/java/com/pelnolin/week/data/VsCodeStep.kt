/*
 * Holds one frame of a scripted VS Code walkthrough as plain immutable data. Two constructors fill
 * the same fields, and nothing here plays frames or measures time.
 */
package com.pelnolin.week.data

/**
 * Default durationMs for both constructors, so a step that sets no duration lasts 2200 ms.
 */
private const val DEFAULT_STEP_MS = 2200L

/**
 * One full-screen snapshot of a VS Code walkthrough. Line numbers index editorLines from zero:
 * typingLine holds the typing cursor, cursorLine the highlighted line, breakpointLine the red dot.
 * The second constructor takes the English demo file's names for the same fields.
 */
data class VsCodeStep(
    val narration: String,
    val durationMs: Long = DEFAULT_STEP_MS,
    val activity: VsActivity = VsActivity.EXPLORER,
    val target: PointerTarget = PointerTarget.EDITOR,
    val mainTitle: String = "",
    val explorerPanel: List<String> = emptyList(),
    val explorerHighlight: String? = null,
    val editorFile: String? = null,
    val editorLines: List<String> = emptyList(),
    val menuOpen: String? = null,
    val searchQuery: String? = null,
    val terminals: List<String> = emptyList(),
    val click: Boolean = false,
    val typingText: String? = null,
    val typingLine: Int? = null,
    val cursorLine: Int? = null,
    val breakpointLine: Int? = null,
) {
    constructor(
        caption: String,
        activity: VsActivity = VsActivity.EXPLORER,
        explorerFiles: List<String> = emptyList(),
        selectedItem: String? = null,
        activeFile: String? = null,
        editorLines: List<String> = emptyList(),
        cursorLine: Int? = null,
        breakpointLine: Int? = null,
        stoppedLine: Int? = null,
        terminalLines: List<String> = emptyList(),
        pointer: PointerTarget = PointerTarget.EDITOR,
        panelTitle: String = "",
        menuItem: String? = null,
        searchQuery: String? = null,
        highlight: Boolean = false,
        typedText: String? = null,
        delayMs: Long = DEFAULT_STEP_MS,
    ) : this(
        narration = caption,
        durationMs = delayMs,
        activity = activity,
        target = pointer,
        mainTitle = panelTitle,
        explorerPanel = explorerFiles,
        explorerHighlight = selectedItem,
        editorFile = activeFile,
        editorLines = editorLines,
        menuOpen = menuItem,
        searchQuery = searchQuery,
        terminals = terminalLines,
        click = highlight,
        typingText = typedText,
        typingLine = cursorLine,
        cursorLine = breakpointLine,
        breakpointLine = stoppedLine,
    )
}
