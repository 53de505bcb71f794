/*
 * Builds a fixed catalogue of scripted VS Code walkthroughs for a C course. Each VsCodeDemo holds
 * an ordered list of VsCodeStep values, and each step gives one frame of a simulated editor:
 * narration, the active activity-bar view, where the pointer goes, explorer entries, editor lines,
 * terminal lines, and flags such as click or typing text. Each step spells out the panel contents
 * it shows, so values such as explorerPanel, editorFile and editorLines are repeated from step to
 * step. vsCodeDemos calls every private builder and keys the results by id. The shared C listings
 * come from helloLines and loopLines, which build a new list on every call.
 */
package com.pelnolin.week.data.curriculum

import com.pelnolin.week.data.PointerTarget
import com.pelnolin.week.data.VsActivity
import com.pelnolin.week.data.VsCodeDemo
import com.pelnolin.week.data.VsCodeStep

/**
 * Builds a new map on every call, keyed by each demo's id string, and those strings are the only
 * way to look a demo up. associateBy keeps the last demo for a repeated key, so a duplicated id
 * would silently drop the earlier demo. The seven ids here are all distinct. The returned map
 * keeps this listing order when iterated. A builder left out of this list cannot be reached
 * through the map.
 */
fun vsCodeDemos(): Map<String, VsCodeDemo> =
    listOf(
        demoInstallExtension(),
        demoOpenFolder(),
        demoCreateHello(),
        demoCompileRun(),
        demoDebug(),
        demoNewSource(),
        demoLaunchJson(),
    ).associateBy { it.id }

/**
 * Five steps move from the explorer view to the extensions view. Only step 1 sets explorerPanel.
 * Step 3 runs longer (2800 ms) and sets both typingText and searchQuery to "C/C++", so the query
 * is typed into the box. Steps 4 and 5 keep the same searchQuery so the box still shows it. Steps
 * without durationMs use the default from VsCodeStep.
 */
private fun demoInstallExtension() = VsCodeDemo(
    id = "install_cpptools",
    title = "安装 C/C++ 扩展",
    subtitle = "在 VS Code 里装上 IntelliSense、调试与编译任务",
    steps = listOf(
        VsCodeStep(
            narration = "1. 打开 VS Code。左侧活动栏最显眼的是资源管理器（两张纸图标）。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.ACTIVITY_EXPLORER,
            mainTitle = "准备扩展",
            explorerPanel = listOf("还没有打开文件夹"),
        ),
        VsCodeStep(
            narration = "2. 点击活动栏底部的「扩展」图标（或按 Ctrl+Shift+X / Cmd+Shift+X）。",
            activity = VsActivity.EXTENSIONS,
            target = PointerTarget.ACTIVITY_EXTENSIONS,
            mainTitle = "扩展市场",
            click = true,
        ),
        VsCodeStep(
            narration = "3. 在搜索框输入 C/C++。目标扩展发布者是 Microsoft，标识 ms-vscode.cpptools。",
            durationMs = 2800,
            activity = VsActivity.EXTENSIONS,
            target = PointerTarget.EDITOR,
            mainTitle = "扩展市场",
            searchQuery = "C/C++",
            typingText = "C/C++",
        ),
        VsCodeStep(
            narration = "4. 点绿色 Install。装好后状态栏会出现 C/C++ 就绪。Windows 稍后还要配编译器路径。",
            activity = VsActivity.EXTENSIONS,
            target = PointerTarget.EXTENSION_INSTALL,
            mainTitle = "正在安装 C/C++",
            searchQuery = "C/C++",
            click = true,
        ),
        VsCodeStep(
            narration = "5. 扩展卡片变为 Installed。下一步：确认本机有 gcc 或 clang。",
            activity = VsActivity.EXTENSIONS,
            target = PointerTarget.STATUS,
            mainTitle = "C/C++ 已安装",
            searchQuery = "C/C++",
        ),
    ),
)

/**
 * menuOpen holds whichever menu label is current, not only a top-level menu. It goes from "File"
 * to the item "Open Folder…", and only the second of those steps clicks. The explorer shows a
 * placeholder line until step 3 swaps in "c-week". Steps 3 and 4 carry identical state and differ
 * only in narration, so the picture holds still while the text explains the workspace tree.
 */
private fun demoOpenFolder() = VsCodeDemo(
    id = "open_folder",
    title = "打开课程文件夹",
    subtitle = "VS Code 以文件夹为工作区，而不是单文件记事本",
    steps = listOf(
        VsCodeStep(
            narration = "1. 菜单栏点 File（文件）。这是整个演示里最容易漏的一步。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.MENU,
            explorerPanel = listOf("未打开文件夹"),
            menuOpen = "File",
        ),
        VsCodeStep(
            narration = "2. 选择 Open Folder…（打开文件夹）。macOS 是 Open… 后选目录。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.MENU,
            explorerPanel = listOf("未打开文件夹"),
            menuOpen = "Open Folder…",
            click = true,
        ),
        VsCodeStep(
            narration = "3. 选中你提前建好的目录，例如 ~/c-week，然后点 Open。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EXPLORER_FILE,
            mainTitle = "工作区: c-week",
            explorerPanel = listOf("c-week"),
            explorerHighlight = "c-week",
        ),
        VsCodeStep(
            narration = "4. 左侧出现工作区树。之后新建的 .c 都会落在这个目录，终端默认也在这里启动。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EXPLORER_FILE,
            mainTitle = "工作区: c-week",
            explorerPanel = listOf("c-week"),
            explorerHighlight = "c-week",
        ),
    ),
)

/**
 * The editor fills up step by step. Step 2 adds hello.c to the explorer and types its name. Step 3
 * shows two lines with typingLine 1. Step 4 shows the full six-line program and runs 3000 ms. Step
 * 4 writes out the same six lines as helloLines literally, while step 5 calls helloLines, so
 * editing only one of them makes the saved file differ from what was typed. Step 5 points at the
 * menu with menuOpen "Save".
 */
private fun demoCreateHello() = VsCodeDemo(
    id = "create_hello",
    title = "新建 hello.c",
    subtitle = "从空白工作区到第一份源文件",
    steps = listOf(
        VsCodeStep(
            narration = "1. 确认资源管理器已打开 c-week。点标题旁的「新建文件」图标。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EXPLORER_NEW,
            explorerPanel = listOf("c-week"),
            click = true,
        ),
        VsCodeStep(
            narration = "2. 输入文件名 hello.c 后回车。扩展名必须是 .c，不要存成 .txt。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EXPLORER_FILE,
            explorerPanel = listOf("c-week", "hello.c"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            typingText = "hello.c",
        ),
        VsCodeStep(
            narration = "3. 编辑器打开空文件。第一行写 #include <stdio.h> —— 这是标准输入输出的「说明书」。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EDITOR,
            explorerPanel = listOf("c-week", "hello.c"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = listOf("#include <stdio.h>", ""),
            typingLine = 1,
        ),
        VsCodeStep(
            narration = "4. 写上 main 函数。C 程序从 int main(void) 开始执行，用 return 0 表示成功。",
            durationMs = 3000,
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EDITOR,
            explorerPanel = listOf("c-week", "hello.c"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = listOf(
                "#include <stdio.h>",
                "",
                "int main(void) {",
                "    printf(\"Hello, C\\n\");",
                "    return 0;",
                "}",
            ),
            typingLine = 3,
            cursorLine = 3,
        ),
        VsCodeStep(
            narration = "5. 按 Ctrl+S / Cmd+S 保存。标签上的白点消失，磁盘上才真正有这份源码。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.MENU,
            mainTitle = "已保存 hello.c",
            explorerPanel = listOf("c-week", "hello.c"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = helloLines(),
            menuOpen = "Save",
        ),
    ),
)

/**
 * The terminals list acts as a growing transcript. Each step repeats the earlier prompt lines and
 * appends new ones: one line at step 1, up to four at step 4, the compile, the run, the "Hello, C"
 * output and a fresh prompt. Step 5 shows only the last two lines. From step 3 on, the compiled
 * "hello" stays in explorerPanel. Step 3 highlights it, and step 4 moves the highlight back to
 * hello.c. Steps 2 and 4 set longer durations (2800 and 3000 ms) for typing and output.
 */
private fun demoCompileRun() = VsCodeDemo(
    id = "compile_run",
    title = "用终端编译并运行",
    subtitle = "gcc/clang 把 .c 变成可执行文件，再在 shell 里启动它",
    steps = listOf(
        VsCodeStep(
            narration = "1. 菜单 Terminal → New Terminal，或快捷键 Ctrl+` 。工作目录应是 c-week。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.TERMINAL,
            explorerPanel = listOf("c-week", "hello.c"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = helloLines(),
            menuOpen = "Terminal",
            terminals = listOf("~/c-week $"),
        ),
        VsCodeStep(
            narration = "2. 输入 gcc hello.c -o hello 并回车。-o hello 指定输出文件名。macOS 可用 clang 同样写法。",
            durationMs = 2800,
            activity = VsActivity.EXPLORER,
            target = PointerTarget.TERMINAL,
            explorerPanel = listOf("c-week", "hello.c"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = helloLines(),
            terminals = listOf("~/c-week $ gcc hello.c -o hello"),
            typingText = "gcc hello.c -o hello",
        ),
        VsCodeStep(
            narration = "3. 没有报错就是成功。资源管理器会出现 hello（Windows 是 hello.exe）。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EXPLORER_FILE,
            mainTitle = "编译成功",
            explorerPanel = listOf("c-week", "hello.c", "hello"),
            explorerHighlight = "hello",
            editorFile = "hello.c",
            editorLines = helloLines(),
            terminals = listOf("~/c-week $ gcc hello.c -o hello", "~/c-week $"),
        ),
        VsCodeStep(
            narration = "4. 运行：Linux/macOS 输入 ./hello ，Windows 输入 .\\hello.exe",
            durationMs = 3000,
            activity = VsActivity.EXPLORER,
            target = PointerTarget.TERMINAL,
            mainTitle = "进程退出码 0",
            explorerPanel = listOf("c-week", "hello.c", "hello"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = helloLines(),
            terminals = listOf(
                "~/c-week $ gcc hello.c -o hello",
                "~/c-week $ ./hello",
                "Hello, C",
                "~/c-week $",
            ),
            click = true,
        ),
        VsCodeStep(
            narration = "5. 若看到 error: stdio.h: No such file，说明还没装编译器或头文件。回到第 1 天「安装编译器」课。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.STATUS,
            mainTitle = "gcc 就绪 · utf-8",
            explorerPanel = listOf("c-week", "hello.c", "hello"),
            explorerHighlight = "hello.c",
            editorFile = "hello.c",
            editorLines = helloLines(),
            terminals = listOf("~/c-week $ ./hello", "Hello, C"),
        ),
    ),
)

private fun demoDebug() = VsCodeDemo(
    id = "debug_bp",
    title = "断点调试",
    subtitle = "在行号左侧打断点，单步看变量，而不是只靠 printf",
    steps = listOf(
        VsCodeStep(
            narration = "1. 打开 loop.c。把目光放到第 6 行行号与代码之间的「槽」——那是断点槽。",
            activity = VsActivity.DEBUG,
            target = PointerTarget.GUTTER,
            mainTitle = "调试未启动",
            explorerPanel = listOf("c-week", "loop.c"),
            explorerHighlight = "loop.c",
            editorFile = "loop.c",
            editorLines = loopLines(),
            cursorLine = 5,
        ),
        VsCodeStep(
            narration = "2. 单击第 6 行槽位，出现红点。程序运行到这里会暂停。再点一次可取消。",
            activity = VsActivity.DEBUG,
            target = PointerTarget.GUTTER,
            mainTitle = "断点 × 1",
            explorerPanel = listOf("c-week", "loop.c"),
            explorerHighlight = "loop.c",
            editorFile = "loop.c",
            editorLines = loopLines(),
            cursorLine = 5,
            breakpointLine = 5,
            click = true,
        ),
        VsCodeStep(
            narration = "3. 点左侧「运行和调试」，或按 F5。首次会提示选择 C++ (GDB/LLDB)。选它。",
            activity = VsActivity.DEBUG,
            target = PointerTarget.ACTIVITY_DEBUG,
            mainTitle = "选择调试器",
            explorerPanel = listOf("c-week", "loop.c"),
            explorerHighlight = "loop.c",
            editorFile = "loop.c",
            editorLines = loopLines(),
            breakpointLine = 5,
            click = true,
        ),
        VsCodeStep(
            narration = "4. 程序停在红点行。黄色高亮 = 即将执行。变量窗格里 i 仍是进入循环前的值。",
            durationMs = 3000,
            activity = VsActivity.DEBUG,
            target = PointerTarget.EDITOR,
            mainTitle = "已暂停 | i = 0",
            explorerPanel = listOf("c-week", "loop.c"),
            explorerHighlight = "loop.c",
            editorFile = "loop.c",
            editorLines = loopLines(),
            cursorLine = 5,
            breakpointLine = 5,
            terminals = listOf("[debug] 已附加 gdb", "命中断点 loop.c:6"),
        ),
        VsCodeStep(
            narration = "5. 按 F10 单步跳过。观察 i 从 0 变成 1。这比在脑子里模拟循环可靠得多。",
            activity = VsActivity.DEBUG,
            target = PointerTarget.RUN_BUTTON,
            mainTitle = "已暂停 | i = 1",
            explorerPanel = listOf("c-week", "loop.c"),
            explorerHighlight = "loop.c",
            editorFile = "loop.c",
            editorLines = loopLines(),
            cursorLine = 6,
            breakpointLine = 5,
            terminals = listOf("[debug] 已附加 gdb", "命中断点 loop.c:6", "step over → i=1"),
        ),
    ),
)

/**
 * Steps 2 to 4 all show dijkstraLines(), so the starter code stays the same while it is compiled
 * and run.
 */
private fun demoNewSource() = VsCodeDemo(
    id = "new_source_dijkstra",
    title = "为 Day 7 新建 dijkstra.c",
    subtitle = "大作业也走同一套：新建 → 编写 → gcc → 运行测试",
    steps = listOf(
        VsCodeStep(
            narration = "1. 在 c-week 点新建文件，命名 dijkstra.c。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EXPLORER_NEW,
            explorerPanel = listOf("c-week", "hello.c"),
            click = true,
        ),
        VsCodeStep(
            narration = "2. 把课程里的起步代码贴进编辑器。先保存，再编译。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.EDITOR,
            explorerPanel = listOf("c-week", "hello.c", "dijkstra.c"),
            explorerHighlight = "dijkstra.c",
            editorFile = "dijkstra.c",
            editorLines = dijkstraLines(),
        ),
        VsCodeStep(
            narration = "3. 终端编译：gcc dijkstra.c -o dijkstra -Wall -Wextra",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.TERMINAL,
            explorerPanel = listOf("c-week", "hello.c", "dijkstra.c"),
            explorerHighlight = "dijkstra.c",
            editorFile = "dijkstra.c",
            editorLines = dijkstraLines(),
            terminals = listOf("~/c-week $ gcc dijkstra.c -o dijkstra -Wall -Wextra"),
        ),
        VsCodeStep(
            narration = "4. 运行 ./dijkstra ，对照实验里的测试用例。-Wall 能提前抓住很多指针警告。",
            activity = VsActivity.EXPLORER,
            target = PointerTarget.TERMINAL,
            mainTitle = "退出码 0",
            explorerPanel = listOf("c-week", "hello.c", "dijkstra.c", "dijkstra"),
            explorerHighlight = "dijkstra.c",
            editorFile = "dijkstra.c",
            editorLines = dijkstraLines(),
            terminals = listOf("~/c-week $ gcc dijkstra.c -o dijkstra -Wall -Wextra", "~/c-week $ ./dijkstra", "dist[2] = 5"),
        ),
    ),
)

/**
 * This demo has a single step that sets only narration, editorFile and editorLines. Every other
 * field, including activity, target and durationMs, comes from the VsCodeStep defaults. The editor
 * shows a three-line JSON object whose only key is "version" with the value "0.2.0".
 */
private fun demoLaunchJson() = VsCodeDemo(
    id = "launch_json",
    title = "编写 launch.json 与 tasks.json",
    subtitle = "调试配置是普通 JSON 文件，放在 .vscode/ 里",
    steps = listOf(
        VsCodeStep(
            narration = "在工作区打开 .vscode/launch.json。主界面已改为实机录像。",
            editorFile = "launch.json",
            editorLines = listOf("{", "  \"version\": \"0.2.0\"", "}"),
        ),
    ),
)

/**
 * Returns a new list on each call. It is shared by the saved-file step of create_hello and by all
 * five compile_run steps, so those frames show the same source. The Kotlin escapes "\\n" and \"
 * yield a backslash-n and plain quotes, so the editor shows the C text printf("Hello, C\n"); and
 * the program prints "Hello, C" as step 4 of compile_run shows.
 */
private fun helloLines(): List<String> = listOf(
    "#include <stdio.h>",
    "",
    "int main(void) {",
    "    printf(\"Hello, C\\n\");",
    "    return 0;",
    "}",
)

/**
 * Returns nine lines, with indices counting from zero as the debug demo uses them. Index 5 is the
 * printf inside the loop, where the breakpoint sits. Index 6 is the loop's closing brace, where
 * cursorLine lands after the step over. The loop runs for i = 0, 1 and 2, printing three lines
 * before return 0.
 */
private fun loopLines(): List<String> = listOf(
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
private fun dijkstraLines(): List<String> = listOf(
    "#include <stdio.h>",
    "#include <limits.h>",
    "/* TODO: 邻接表 + Dijkstra */",
    "int main(void) { return 0; }",
)
