/*
 * Builds the English set of scripted VS Code walkthroughs for a C course. Each walkthrough is a
 * VsCodeDemo holding an ordered list of VsCodeStep snapshots. vsCodeDemosEn calls one private
 * builder per demo and indexes the results by id. The builders draw the C source shown in the
 * editor from the helper functions at the end. Each step sets the activity, explorer entries,
 * editor and terminal text, and pointer target for one moment, and later steps repeat earlier
 * explorer and editor values in full. Nothing is cached, so every call builds fresh demo objects
 * and lists.
 */
package com.pelnolin.week.data.curriculum

import com.pelnolin.week.data.PointerTarget
import com.pelnolin.week.data.VsActivity
import com.pelnolin.week.data.VsCodeDemo
import com.pelnolin.week.data.VsCodeStep

/**
 * Keys come from each demo's id through associateBy, which returns an insertion-ordered map, so
 * iteration follows the order of this list. If two builders produced the same id, only the later
 * demo would remain in the map, so ids must stay distinct; the seven ids used now are all
 * different.
 */
fun vsCodeDemosEn(): Map<String, VsCodeDemo> =
    listOf(
        demoInstallExtensionEn(),
        demoOpenFolderEn(),
        demoCreateHelloEn(),
        demoCompileRunEn(),
        demoDebugEn(),
        demoNewSourceEn(),
        demoLaunchJsonEn(),
    ).associateBy { it.id }

/**
 * Five steps open Extensions and install the C/C++ extension. The pointer moves from the Explorer
 * icon to the Extensions icon, then to the editor area for the search, then to the install button,
 * and finally to the status area.
 */
private fun demoInstallExtensionEn(): VsCodeDemo {
    // Array order is playback order and matches the number at the front of each caption. Only step
    // 3, which types the query, sets delayMs (2800). Any field left out, such as explorerFiles
    // after step 1, takes VsCodeStep's default value.
    val steps =
        arrayOf(
            VsCodeStep(
                caption = "1. Open VS Code. The Explorer (two-paper icon) is the main activity on the left.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("No folder opened yet"),
                pointer = PointerTarget.ACTIVITY_EXPLORER,
                panelTitle = "Ready for extensions",
            ),
            VsCodeStep(
                caption = "2. Click Extensions at the bottom of the activity bar (or Ctrl+Shift+X / Cmd+Shift+X).",
                activity = VsActivity.EXTENSIONS,
                pointer = PointerTarget.ACTIVITY_EXTENSIONS,
                panelTitle = "Extension Marketplace",
                highlight = true,
            ),
            VsCodeStep(
                caption = "3. Search for C/C++. Target extension: Microsoft, id ms-vscode.cpptools.",
                delayMs = 2800,
                activity = VsActivity.EXTENSIONS,
                pointer = PointerTarget.EDITOR,
                panelTitle = "Extension Marketplace",
                searchQuery = "C/C++",
                typedText = "C/C++",
            ),
            VsCodeStep(
                caption = "4. Click Install. When ready, the status bar shows C/C++. On Windows you still configure the compiler path.",
                activity = VsActivity.EXTENSIONS,
                pointer = PointerTarget.EXTENSION_INSTALL,
                panelTitle = "Installing C/C++",
                searchQuery = "C/C++",
                highlight = true,
            ),
            VsCodeStep(
                caption = "5. Card shows Installed. Next: confirm gcc or clang is on your machine.",
                activity = VsActivity.EXTENSIONS,
                pointer = PointerTarget.STATUS,
                panelTitle = "C/C++ installed",
                searchQuery = "C/C++",
            ),
        )
    // steps.toList() copies the array into a new List for the demo, so the local array is not kept
    // after this returns.
    return VsCodeDemo("install_cpptools", "Install the C/C++ extension", "IntelliSense, debugging, and build tasks inside VS Code", steps.toList())
}

/**
 * Four steps cover the File menu, Open Folder…, choosing c-week, and the resulting workspace tree.
 * explorerFiles switches from the placeholder "No folder opened" to "c-week" at step 3. From then
 * on, selectedItem names the same string as that single explorer entry.
 */
private fun demoOpenFolderEn(): VsCodeDemo {
    // menuItem carries the menu label only on steps 1 and 2. Steps 3 and 4 drop it and set
    // panelTitle to the workspace name instead.
    val steps =
        arrayOf(
            VsCodeStep(
                caption = "1. Menu bar → File. Easy step to skip in demos.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("No folder opened"),
                pointer = PointerTarget.MENU,
                menuItem = "File",
            ),
            VsCodeStep(
                caption = "2. Choose Open Folder… (on macOS Open… then pick the directory).",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("No folder opened"),
                pointer = PointerTarget.MENU,
                menuItem = "Open Folder…",
                highlight = true,
            ),
            VsCodeStep(
                caption = "3. Select your course directory, e.g. ~/c-week, then Open.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week"),
                selectedItem = "c-week",
                pointer = PointerTarget.EXPLORER_FILE,
                panelTitle = "Workspace: c-week",
            ),
            VsCodeStep(
                caption = "4. Workspace tree appears on the left. New .c files land here; the terminal starts in this folder.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week"),
                selectedItem = "c-week",
                pointer = PointerTarget.EXPLORER_FILE,
                panelTitle = "Workspace: c-week",
            ),
        )
    return VsCodeDemo("open_folder", "Open the course folder", "VS Code uses a folder as the workspace, not a single-file notepad", steps.toList())
}

/**
 * Creates hello.c. The file joins explorerFiles and becomes activeFile at step 2, and the editor
 * text grows from two lines at step 3 to the full six-line program at step 4.
 */
private fun demoCreateHelloEn(): VsCodeDemo {
    // cursorLine and breakpointLine match 0-based indexes into editorLines. At step 3, cursorLine
    // 1 is the empty second line. At step 4, the value 3 lands on the printf line, since index 0
    // is the include, 1 is blank and 2 is the main header. The program text in steps 4 and 5 is
    // written inline and equals what helloLinesEn returns, so an edit to one does not reach the
    // other.
    val steps =
        arrayOf(
            VsCodeStep(
                caption = "1. With c-week open in Explorer, click New File beside the title.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week"),
                pointer = PointerTarget.EXPLORER_NEW,
                highlight = true,
            ),
            VsCodeStep(
                caption = "2. Type hello.c and press Enter. Extension must be .c, not .txt.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                pointer = PointerTarget.EXPLORER_FILE,
                typedText = "hello.c",
            ),
            VsCodeStep(
                caption = "3. Editor opens empty. First line: #include <stdio.h> — the stdio “manual”.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines = listOf("#include <stdio.h>", ""),
                cursorLine = 1,
                pointer = PointerTarget.EDITOR,
            ),
            VsCodeStep(
                caption = "4. Add main. C starts at int main(void); return 0 means success.",
                delayMs = 3000,
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines =
                    listOf(
                        "#include <stdio.h>",
                        "",
                        "int main(void) {",
                        "    printf(\"Hello, C\\n\");",
                        "    return 0;",
                        "}",
                    ),
                cursorLine = 3,
                breakpointLine = 3,
                pointer = PointerTarget.EDITOR,
            ),
            VsCodeStep(
                caption = "5. Ctrl+S / Cmd+S to save. White dot on the tab disappears when disk has the file.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines =
                    listOf(
                        "#include <stdio.h>",
                        "",
                        "int main(void) {",
                        "    printf(\"Hello, C\\n\");",
                        "    return 0;",
                        "}",
                    ),
                pointer = PointerTarget.MENU,
                panelTitle = "Saved hello.c",
                menuItem = "Save",
            ),
        )
    return VsCodeDemo("create_hello", "Create hello.c", "From empty workspace to your first source file", steps.toList())
}

/**
 * Compiles and runs hello.c in the integrated terminal, and each step lists its terminal lines in
 * full. The "~/c-week $" prompt is appended again after the gcc command and after the program
 * output. explorerFiles gains "hello" at step 3 once the build succeeds. selectedItem moves to
 * that new entry for step 3 and back to hello.c for steps 4 and 5.
 */
private fun demoCompileRunEn(): VsCodeDemo {
    // All five steps take their editor text from helloLinesEn, so the code shown here follows that
    // helper. Step 2 types the gcc command with delayMs 2800, and step 4, which shows the program
    // output "Hello, C", waits 3000.
    val steps =
        arrayOf(
            VsCodeStep(
                caption = "1. Terminal → New Terminal, or Ctrl+`. cwd should be c-week.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines = helloLinesEn(),
                terminalLines = listOf("~/c-week $"),
                pointer = PointerTarget.TERMINAL,
                menuItem = "Terminal",
            ),
            VsCodeStep(
                caption = "2. Run gcc hello.c -o hello. -o names the output. Same with clang on macOS.",
                delayMs = 2800,
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines = helloLinesEn(),
                terminalLines = listOf("~/c-week $ gcc hello.c -o hello"),
                pointer = PointerTarget.TERMINAL,
                typedText = "gcc hello.c -o hello",
            ),
            VsCodeStep(
                caption = "3. No errors means success. Explorer shows hello (hello.exe on Windows).",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c", "hello"),
                selectedItem = "hello",
                activeFile = "hello.c",
                editorLines = helloLinesEn(),
                terminalLines = listOf("~/c-week $ gcc hello.c -o hello", "~/c-week $"),
                pointer = PointerTarget.EXPLORER_FILE,
                panelTitle = "Build succeeded",
            ),
            VsCodeStep(
                caption = "4. Run: ./hello on Linux/macOS, .\\hello.exe on Windows.",
                delayMs = 3000,
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c", "hello"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines = helloLinesEn(),
                terminalLines =
                    listOf(
                        "~/c-week $ gcc hello.c -o hello",
                        "~/c-week $ ./hello",
                        "Hello, C",
                        "~/c-week $",
                    ),
                pointer = PointerTarget.TERMINAL,
                panelTitle = "Exit code 0",
                highlight = true,
            ),
            VsCodeStep(
                caption = "5. error: stdio.h: No such file means no compiler/headers—see Day 1 install lesson.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c", "hello"),
                selectedItem = "hello.c",
                activeFile = "hello.c",
                editorLines = helloLinesEn(),
                terminalLines = listOf("~/c-week $ ./hello", "Hello, C"),
                pointer = PointerTarget.STATUS,
                panelTitle = "gcc ready · utf-8",
            ),
        )
    return VsCodeDemo("compile_run", "Compile and run in the terminal", "gcc/clang turns .c into an executable, then run it in the shell", steps.toList())
}

private fun demoDebugEn(): VsCodeDemo {
    // Steps 4 and 5 grow the terminal in sequence: the later list repeats the two earlier lines
    // and appends the step-over line. panelTitle carries the watched value, going from "i = 0" to
    // "i = 1" as the loop variable advances.
    val steps =
        arrayOf(
            VsCodeStep(
                caption = "1. Open loop.c. The gutter between line numbers and code is the breakpoint slot (line 6).",
                activity = VsActivity.DEBUG,
                explorerFiles = listOf("c-week", "loop.c"),
                selectedItem = "loop.c",
                activeFile = "loop.c",
                editorLines = loopLinesEn(),
                breakpointLine = 5,
                pointer = PointerTarget.GUTTER,
                panelTitle = "Debug not started",
            ),
            VsCodeStep(
                caption = "2. Click line 6 gutter for a red dot. Program pauses there. Click again to remove.",
                activity = VsActivity.DEBUG,
                explorerFiles = listOf("c-week", "loop.c"),
                selectedItem = "loop.c",
                activeFile = "loop.c",
                editorLines = loopLinesEn(),
                breakpointLine = 5,
                stoppedLine = 5,
                pointer = PointerTarget.GUTTER,
                panelTitle = "Breakpoints × 1",
                highlight = true,
            ),
            VsCodeStep(
                caption = "3. Run and Debug on the left, or F5. First time pick C++ (GDB/LLDB).",
                activity = VsActivity.DEBUG,
                explorerFiles = listOf("c-week", "loop.c"),
                selectedItem = "loop.c",
                activeFile = "loop.c",
                editorLines = loopLinesEn(),
                stoppedLine = 5,
                pointer = PointerTarget.ACTIVITY_DEBUG,
                panelTitle = "Pick debugger",
                highlight = true,
            ),
            VsCodeStep(
                caption = "4. Stops on the red line. Yellow highlight = about to run. VARIABLES shows i before the loop body.",
                delayMs = 3000,
                activity = VsActivity.DEBUG,
                explorerFiles = listOf("c-week", "loop.c"),
                selectedItem = "loop.c",
                activeFile = "loop.c",
                editorLines = loopLinesEn(),
                breakpointLine = 5,
                stoppedLine = 5,
                terminalLines = listOf("[debug] gdb attached", "Breakpoint hit loop.c:6"),
                pointer = PointerTarget.EDITOR,
                panelTitle = "Paused | i = 0",
            ),
            VsCodeStep(
                caption = "5. F10 step over. Watch i go 0 → 1. More reliable than simulating the loop in your head.",
                activity = VsActivity.DEBUG,
                explorerFiles = listOf("c-week", "loop.c"),
                selectedItem = "loop.c",
                activeFile = "loop.c",
                editorLines = loopLinesEn(),
                breakpointLine = 6,
                stoppedLine = 5,
                terminalLines =
                    listOf(
                        "[debug] gdb attached",
                        "Breakpoint hit loop.c:6",
                        "step over → i=1",
                    ),
                pointer = PointerTarget.RUN_BUTTON,
                panelTitle = "Paused | i = 1",
            ),
        )
    return VsCodeDemo("debug_bp", "Breakpoint debugging", "Break on a line, step, and watch variables—not only printf", steps.toList())
}

/**
 * Reuses the new-file flow for dijkstra.c. explorerFiles lacks the file at step 1, gains
 * dijkstra.c at step 2, and adds the built dijkstra executable at step 4 after the gcc line with
 * -Wall -Wextra has appeared in the terminal.
 */
private fun demoNewSourceEn(): VsCodeDemo {
    // Steps 2 to 4 all show dijkstraLinesEn(), so the starter code stays the same while it is
    // compiled and run.
    val steps =
        arrayOf(
            VsCodeStep(
                caption = "1. In c-week, New File, name it dijkstra.c.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c"),
                pointer = PointerTarget.EXPLORER_NEW,
                highlight = true,
            ),
            VsCodeStep(
                caption = "2. Paste starter code from the course. Save, then compile.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c", "dijkstra.c"),
                selectedItem = "dijkstra.c",
                activeFile = "dijkstra.c",
                editorLines = dijkstraLinesEn(),
                pointer = PointerTarget.EDITOR,
            ),
            VsCodeStep(
                caption = "3. Terminal: gcc dijkstra.c -o dijkstra -Wall -Wextra",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c", "dijkstra.c"),
                selectedItem = "dijkstra.c",
                activeFile = "dijkstra.c",
                editorLines = dijkstraLinesEn(),
                terminalLines = listOf("~/c-week $ gcc dijkstra.c -o dijkstra -Wall -Wextra"),
                pointer = PointerTarget.TERMINAL,
            ),
            VsCodeStep(
                caption = "4. Run ./dijkstra against lab test cases. -Wall catches many pointer warnings early.",
                activity = VsActivity.EXPLORER,
                explorerFiles = listOf("c-week", "hello.c", "dijkstra.c", "dijkstra"),
                selectedItem = "dijkstra.c",
                activeFile = "dijkstra.c",
                editorLines = dijkstraLinesEn(),
                terminalLines =
                    listOf(
                        "~/c-week $ gcc dijkstra.c -o dijkstra -Wall -Wextra",
                        "~/c-week $ ./dijkstra",
                        "dist[2] = 5",
                    ),
                pointer = PointerTarget.TERMINAL,
                panelTitle = "Exit code 0",
            ),
        )
    return VsCodeDemo("new_source_dijkstra", "Create dijkstra.c for Day 7", "Same flow: new file → write → gcc → run tests", steps.toList())
}

/**
 * A single-step demo built directly with listOf, so there is no array to copy. It sets only
 * caption, activeFile and editorLines, which leaves activity, pointer, explorer and terminal state
 * at VsCodeStep's defaults. The editor shows a three-line JSON object holding only a version
 * field.
 */
private fun demoLaunchJsonEn(): VsCodeDemo {
    val steps =
        listOf(
            VsCodeStep(
                caption = "Open .vscode/launch.json in the workspace. Main UI uses real screen recordings.",
                activeFile = "launch.json",
                editorLines = listOf("{", "  \"version\": \"0.2.0\"", "}"),
            ),
        )
    return VsCodeDemo("launch_json", "Write launch.json and tasks.json", "Debug config is plain JSON under .vscode/", steps)
}

/**
 * The six-line hello program shared by every compile_run step. The doubled backslash in the Kotlin
 * string leaves a literal backslash followed by n, so the editor shows the C escape as source text
 * rather than breaking the line.
 */
private fun helloLinesEn() =
    listOf(
        "#include <stdio.h>",
        "",
        "int main(void) {",
        "    printf(\"Hello, C\\n\");",
        "    return 0;",
        "}",
    )

/**
 * The nine-line loop program for debug_bp. Index 4 is the for header and index 5 is the printf
 * inside it, the line the breakpoint targets. Compiled and run, it prints 0, 1 and 2, each on its
 * own line, since i runs from 0 while i < 3 holds.
 */
private fun loopLinesEn() =
    listOf(
        "#include <stdio.h>",
        "",
        "int main(void) {",
        "    int i;",
        "    for (i = 0; i < 3; i++) {",
        "        printf(\"%d\\n\", i);",
        "    }",
        "    return 0;",
        "}",
    )

/** The starter code pasted in step 2 of new_source_dijkstra and shown until the demo ends. */
private fun dijkstraLinesEn() =
    listOf(
        "#include <stdio.h>",
        "#include <limits.h>",
        "/* TODO: adjacency list + Dijkstra */",
        "int main(void) { return 0; }",
    )
