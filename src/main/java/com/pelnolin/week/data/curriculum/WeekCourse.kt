/*
 * Builds the Chinese curriculum: seven days with ids 1 to 7, each with two lessons, one lab and a
 * quiz. Each lab's checks are substring or regex rules over the learner's code. Every call creates
 * fresh objects, and day 7's lab is the only one flagged capstone. The C starter programs at the
 * bottom are internal and also feed the English builder, so editing one changes both languages.
 */
package com.pelnolin.week.data.curriculum

import com.pelnolin.week.data.CheckRule
import com.pelnolin.week.data.ContentBlock
import com.pelnolin.week.data.CourseDay
import com.pelnolin.week.data.Lab
import com.pelnolin.week.data.LabCheck
import com.pelnolin.week.data.Lesson
import com.pelnolin.week.data.QuizQuestion
import com.pelnolin.week.data.WeekCurriculum

/** Quiz ids are the keys of WRONG_REASONS; weekCurriculumEn() keeps every id, answer and rule. */
fun weekCurriculum(): WeekCurriculum = WeekCurriculum(listOf(day1(), day2(), day3(), day4(), day5(), day6(), day7()))

/**
 * Day 1's quiz has eleven questions, and every other day has four. answer indexes options from
 * zero, so d1-q1's 2 picks gcc hello.c -o hello out of its four options. Check c2 sets ignoreCase,
 * and its needle has no space before the parenthesis, so printf("hello, C\n") fits it while printf
 * ("Hello, C") does not.
 */
private fun day1() = CourseDay(
    id = 1,
    title = "工具链、VS Code 与终端",
    lessons = listOf(
        Lesson(id = "d1-l1", title = "安装编译器与 VS Code", minutes = 15, summary = "装好 gcc 或 clang 与 C/C++ 扩展，打开文件夹作工作区。", blocks = listOf(ContentBlock("扩展只负责高亮与调试，编译器要单独安装。"), ContentBlock("gcc --version"))),
        Lesson(id = "d1-l2", title = "编译、运行与终端命令", minutes = 20, summary = "用 gcc 编译 hello.c，再在终端运行。", blocks = listOf(ContentBlock("gcc hello.c -o hello && ./hello"), ContentBlock("常用命令：ls、cd、cat、cp、mv、rm、clear。"))),
    ),
    lab = Lab(
        id = "lab-d1", title = "打印 Hello, C", starterCode = STARTER_D1,
        checks = listOf(
            LabCheck("c1", "保留开头的 #include <stdio.h>。", CheckRule.Contains("#include <stdio.h>")),
            LabCheck("c2", "用 printf 打印 Hello, C。", CheckRule.Contains("printf(\"hello, c", ignoreCase = true)),
            LabCheck("c3", "把 TODO 注释换成你的代码。", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d1-q1", "哪条命令把 hello.c 编译成名为 hello 的可执行文件？", listOf("code hello.c", "cat hello.c", "gcc hello.c -o hello", "chmod +x hello.c"), answer = 2),
        QuizQuestion("d1-q2", "装好 VS Code 的 C/C++ 扩展后，编译 C 还需要什么？", listOf("单独安装的编译器，如 gcc 或 clang", "什么都不用：扩展自带 gcc", "什么都不用：IntelliSense 会边写边编译"), answer = 0),
        QuizQuestion("d1-q3", "printf(\"Hello\"); 不带 \\n 会怎样？", listOf("编译错误：printf 必须有 \\n", "正常输出 Hello，只是末尾不换行", "段错误"), answer = 1),
        QuizQuestion("d1-q4", "为什么要打开 c-week 文件夹，而不是单个 .c 文件？", listOf("没区别：单文件模式一样好用", "单文件更好：launch.json 就在它旁边", "文件夹就是工作区：终端目录、相对路径和 launch.json 都以它为准"), answer = 2),
        QuizQuestion("d1-q5", "./hello 在哪里找程序？", listOf("主目录", "当前工作目录（pwd）", "文件系统根目录 /"), answer = 1),
        QuizQuestion("d1-q6", "launch.json 的 program 字段指向什么？", listOf("编译出的可执行文件，如 hello", "源文件 hello.c", "头文件 stdio.h"), answer = 0),
        QuizQuestion("d1-q7", "单步跳过（F10）做什么？", listOf("进入本行调用的函数", "执行当前行，但不进入其中的函数", "退出程序"), answer = 1),
        QuizQuestion("d1-q8", "in.txt 里是 1 2 3。执行 echo 100 > in.txt 后呢？", listOf("1 2 3，然后是 100", "100，然后是 1 2 3", "只有 100"), answer = 2),
        QuizQuestion("d1-q9", "哪条命令生成 backup.c 并保留 hello.c？", listOf("mv hello.c backup.c", "cp hello.c backup.c", "mv hello.c ./backup.c"), answer = 1),
        QuizQuestion("d1-q10", "终端里的 clear 做什么？", listOf("只清屏，文件不受影响", "删除当前文件夹里的文件", "删除编译出的程序"), answer = 0),
        QuizQuestion("d1-q11", "哪条命令在终端显示 hello.c 的源码？", listOf("echo hello.c", "echo \"hello.c\"", "cat hello.c"), answer = 2),
    ),
)

/**
 * The c1 pattern matches a bare a or b after a comma inside scanf(...), as in scanf("%d %d", a,
 * &b), and matches nothing when both have &. c2 then needs "%d %d" with &a and &b in that order,
 * and "%d%d" also fits because \s* allows zero spaces. c3 wants the cast on a, so inputs 5 and 2
 * give 2.5 rather than 2.
 */
private fun day2() = CourseDay(
    id = 2,
    title = "变量、输入输出与整数除法",
    lessons = listOf(
        Lesson(id = "d2-l1", title = "变量与 printf", minutes = 15, summary = "声明 int 与 double，并用匹配的格式符输出。", blocks = listOf(ContentBlock("printf(\"%d %f\\n\", n, x);"))),
        Lesson(id = "d2-l2", title = "scanf 与整数除法", minutes = 20, summary = "scanf 需要变量的地址，两个 int 相除会截掉小数。", blocks = listOf(ContentBlock("scanf(\"%d\", &n);"), ContentBlock("5 / 2 得 2，而 5.0 / 2 得 2.5。"))),
    ),
    lab = Lab(
        id = "lab-d2", title = "读两个整数求商", starterCode = STARTER_D2,
        checks = listOf(
            LabCheck("c1", "给 scanf 传地址：&a 和 &b。", CheckRule.NotContainsRegex("""scanf\s*\([^;]*,\s*[ab]\s*[,)]""")),
            LabCheck("c2", "读入两个数：scanf(\"%d %d\", &a, &b);", CheckRule.ContainsRegex("""scanf\s*\(\s*"%d\s*%d"\s*,\s*&a\s*,\s*&b\s*\)""")),
            LabCheck("c3", "先转换再相除：(double)a / b。", CheckRule.ContainsRegex("""\(double\)\s*a\s*/\s*b""")),
            LabCheck("c4", "把 TODO 注释换成你的代码。", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d2-q1", "int n; 哪种写法把整数读进 n？", listOf("scanf(\"%d\", n);", "scanf(\"%d\", &n);", "scanf(\"%d\", (int) n);"), answer = 1),
        QuizQuestion("d2-q2", "int a = 5, b = 2; a / b 的值是？", listOf("2.5", "3", "2"), answer = 2),
        QuizQuestion("d2-q3", "double x = 2.5; printf(\"%d\\n\", x); 结果是？", listOf("输出 2", "未定义行为：%d 需要 int，却传了 double", "输出 2.5"), answer = 1),
        QuizQuestion("d2-q4", "int *f(void) { int x = 1; return &x; } 错在哪？", listOf("f 返回后 x 就没了，这个地址无效", "没问题：x 一直活到程序结束", "没问题，只要调用者马上读取"), answer = 0),
    ),
)

/**
 * The c2 pattern accepts for (i = 1; i <= n; and for (int i = 1; i <= n; with any spacing, but not
 * a loop starting at 0 or bounded by <. The c1 prototype text is already in STARTER_D3, so c1 only
 * fails if the learner deletes or retypes it. d3-q4's answer 2 is other, because x = 0 assigns and
 * yields 0.
 */
private fun day3() = CourseDay(
    id = 3,
    title = "函数、循环与控制流",
    lessons = listOf(
        Lesson(id = "d3-l1", title = "函数与原型", minutes = 20, summary = "函数按值传参，调用前要先声明原型。", blocks = listOf(ContentBlock("int add(int a, int b);"))),
        Lesson(id = "d3-l2", title = "循环与分支", minutes = 20, summary = "for 与 while 重复执行，if 用 == 做比较。", blocks = listOf(ContentBlock("for (int i = 0; i < n; i++) { ... }"))),
    ),
    lab = Lab(
        id = "lab-d3", title = "用循环求 1..n 之和", starterCode = STARTER_D3,
        checks = listOf(
            LabCheck("c1", "保留 main 上方的原型 int sum(int n);", CheckRule.Contains("int sum(int n);")),
            LabCheck("c2", "用 for (i = 1; i <= n; i++) 循环。", CheckRule.ContainsRegex("""for\s*\(\s*(int\s+)?i\s*=\s*1\s*;\s*i\s*<=\s*n\s*;""")),
            LabCheck("c3", "把 i 加到 total 上：total += i;", CheckRule.ContainsRegex("""total\s*\+=\s*i""")),
            LabCheck("c4", "把 TODO 注释换成你的代码。", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d3-q1", "void inc(int x) { x++; } 执行 int a = 1; inc(a); 后 a 是？", listOf("2：inc 改了 a", "2：x 是 a 的别名", "1：inc 只改了副本"), answer = 2),
        QuizQuestion("d3-q2", "int a[n]; 哪个循环恰好访问每个元素一次？", listOf("for (i = 0; i < n; i++)", "for (i = 0; i <= n; i++)", "for (i = 1; i <= n; i++)"), answer = 0),
        QuizQuestion("d3-q3", "main 调用 foo，而 foo 定义在 main 下面。怎么修？", listOf("不用修：编译器会先读完整个文件", "在 main 上方声明 int foo(int);", "不用修：C 里顺序无所谓"), answer = 1),
        QuizQuestion("d3-q4", "int x = 5; if (x = 0) puts(\"zero\"); else puts(\"other\"); 输出？", listOf("zero：x 与 0 比较", "zero：赋值成功，所以为真", "other：x = 0 是赋值，条件为 0"), answer = 2),
    ),
)

/**
 * The \b in c2 needs a non-word character before strlen, and the underscore is a word character,
 * so my_strlen( does not match while strlen( does. c3 accepts while (*s or while (s[n], with
 * spaces allowed after the opening parenthesis.
 */
private fun day4() = CourseDay(
    id = 4,
    title = "数组、字符串与指针",
    lessons = listOf(
        Lesson(id = "d4-l1", title = "数组与字符串", minutes = 20, summary = "数组下标从 0 开始，字符串以 '\\0' 结尾。", blocks = listOf(ContentBlock("char s[] = \"ab\"; /* 3 字节 */"))),
        Lesson(id = "d4-l2", title = "指针", minutes = 25, summary = "指针保存地址，* 解引用，a[i] 等于 *(a + i)。", blocks = listOf(ContentBlock("int *p = &x; *p = 5;"))),
    ),
    lab = Lab(
        id = "lab-d4", title = "自己实现 strlen", starterCode = STARTER_D4,
        checks = listOf(
            LabCheck("c1", "保留参数 const char *s。", CheckRule.Contains("const char *s")),
            LabCheck("c2", "不要调用库函数 strlen。", CheckRule.NotContainsRegex("""\bstrlen\s*\(""")),
            LabCheck("c3", "用 while (*s) 或 while (s[n]) 遍历字符串。", CheckRule.ContainsRegex("""while\s*\(\s*(\*s|s\[n\])""")),
            LabCheck("c4", "把 TODO 注释换成你的代码。", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d4-q1", "void f(int a[10]) { printf(\"%zu\", sizeof a); } 输出？", listOf("40（10 * sizeof(int)）", "指针的大小，如 8", "10（元素个数）"), answer = 1),
        QuizQuestion("d4-q2", "char s[] = \"ab\"; sizeof s 是？", listOf("2，与 strlen(s) 相同", "2：C 字符串没有结束符", "3：a、b 和 '\\0'"), answer = 2),
        QuizQuestion("d4-q3", "int *p = &x; *p = 5; 两处 * 各是什么意思？", listOf("两处都是解引用", "声明里表示指针类型，表达式里表示解引用", "两处都表示指针类型"), answer = 1),
        QuizQuestion("d4-q4", "int a[5]; 哪个表达式等于 a[i]？", listOf("*(a + i)", "a + i", "&a[i]"), answer = 0),
    ),
)

/**
 * c1 accepts if (p == NULL) or if (!p). c2 needs fopen( and then fclose( later in the text, with
 * [\s\S]* spanning any characters including newlines, so the two calls must appear in that order.
 * c4's needle sizeof *p already appears in STARTER_D5.
 */
private fun day5() = CourseDay(
    id = 5,
    title = "malloc、结构体与文件",
    lessons = listOf(
        Lesson(id = "d5-l1", title = "malloc 与 free", minutes = 20, summary = "从堆上申请内存，检查 NULL，用完 free。", blocks = listOf(ContentBlock("int *a = malloc(n * sizeof *a);"))),
        Lesson(id = "d5-l2", title = "结构体与文件", minutes = 25, summary = "用 -> 访问结构体指针的成员，fopen 与 fclose 成对使用。", blocks = listOf(ContentBlock("p->x = 3;"), ContentBlock("FILE *f = fopen(\"out.txt\", \"w\");"))),
    ),
    lab = Lab(
        id = "lab-d5", title = "把结构体写入文件", starterCode = STARTER_D5,
        checks = listOf(
            LabCheck("c1", "检查 malloc 的结果：if (p == NULL) ...", CheckRule.ContainsRegex("""if\s*\(\s*(p\s*==\s*NULL|!\s*p)\s*\)""")),
            LabCheck("c2", "用 fopen 打开文件，再用 fclose 关闭。", CheckRule.ContainsRegex("""fopen\s*\([\s\S]*fclose\s*\(""")),
            LabCheck("c3", "用 free(p) 释放内存。", CheckRule.Contains("free(p)")),
            LabCheck("c4", "用 sizeof *p 申请内存。", CheckRule.Contains("sizeof *p")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d5-q1", "int *p = malloc(n * sizeof *p); 下一步做什么？", listOf("直接用 p：malloc 不会失败", "if (p == NULL) 处理错误", "先 *p = 0; 再检查 p"), answer = 1),
        QuizQuestion("d5-q2", "Node *p; 怎样读取成员 x？", listOf("p.x", "*p.x", "p->x"), answer = 2),
        QuizQuestion("d5-q3", "Node *p = malloc(sizeof *p); 这样写对吗？", listOf("对：sizeof *p 即 sizeof(Node)，不会解引用 p", "不对：p 还没有值就读了 *p", "不对：sizeof *p 是指针的大小"), answer = 0),
        QuizQuestion("d5-q4", "fopen 打开文件后一直不 fclose，会怎样？", listOf("没事：fclose 可有可无", "程序退出时必定崩溃", "缓冲区可能没刷新，句柄也一直开着"), answer = 2),
    ),
)

/**
 * c1 and c3 work as a pair: c1 requires while (qh < qt), and c3 rejects qh <= qt anywhere in the
 * code text. c2 requires the dequeue q[qh++], with spaces allowed inside the brackets. d6-q3,
 * about selection sort, has answer 1, which is O(n²).
 */
private fun day6() = CourseDay(
    id = 6,
    title = "BFS、队列与邻接表",
    lessons = listOf(
        Lesson(id = "d6-l1", title = "邻接表", minutes = 20, summary = "每个顶点保存自己的邻居列表，遍历全图为 O(V + E)。", blocks = listOf(ContentBlock("int adj[N][N], deg[N];"))),
        Lesson(id = "d6-l2", title = "队列与 BFS", minutes = 25, summary = "用数组和 qh、qt 下标做队列，按层扩展。", blocks = listOf(ContentBlock("while (qh < qt) { int u = q[qh++]; ... }"))),
    ),
    lab = Lab(
        id = "lab-d6", title = "BFS 求最少边数", starterCode = STARTER_D6,
        checks = listOf(
            LabCheck("c1", "队列非空时循环：while (qh < qt)。", CheckRule.ContainsRegex("""while\s*\(\s*qh\s*<\s*qt\s*\)""")),
            LabCheck("c2", "用 q[qh++] 出队。", CheckRule.ContainsRegex("""q\[\s*qh\s*\+\+\s*\]""")),
            LabCheck("c3", "qh <= qt 会读到队尾之外，请用 qh < qt。", CheckRule.NotContainsRegex("""qh\s*<=\s*qt""")),
            LabCheck("c4", "把 TODO 注释换成你的代码。", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d6-q1", "边的权重各不相同，BFS 能找到最便宜的路径吗？", listOf("能：最先到达的总是最便宜", "不能：BFS 把每条边都算作 1，要用 Dijkstra", "能，只要按输入顺序访问邻居"), answer = 1),
        QuizQuestion("d6-q2", "qh 是出队下标，qt 是下一个入队位置。队列何时非空？", listOf("qh < qt", "qh <= qt", "qt > 0"), answer = 0),
        QuizQuestion("d6-q3", "选择排序处理 n 个元素的平均时间是？", listOf("O(n log n)", "O(n²)", "平均 O(n log n)，最坏 O(n²)"), answer = 1),
        QuizQuestion("d6-q4", "V 个顶点、E 条边的邻接表上做 BFS，代价是？", listOf("O(V²)，总是如此", "O(V²)：每个顶点都要查看其余所有顶点", "O(V + E)"), answer = 2),
    ),
)

/**
 * c1 is a plain substring, so the exact text INF (INT_MAX / 2) must remain; #define INF INT_MAX/2
 * would not match. c2 needs dist[u] + w[u][v] with u and v named literally, and c3 needs used[u] =
 * 1. d7-q3's answer 0 is the value that STARTER_D7's graph yields.
 */
private fun day7() = CourseDay(
    id = 7,
    title = "Dijkstra 大作业",
    lessons = listOf(
        Lesson(id = "d7-l1", title = "Dijkstra 思路", minutes = 25, summary = "每轮取 dist 最小的未用顶点，再松弛它的出边。", blocks = listOf(ContentBlock("边权必须非负。"))),
        Lesson(id = "d7-l2", title = "实现与测试", minutes = 30, summary = "用 INT_MAX / 2 作 INF 防溢出，再对照测试用例。", blocks = listOf(ContentBlock("#define INF (INT_MAX / 2)"))),
    ),
    lab = Lab(
        id = "lab-d7", title = "Dijkstra 最短路", starterCode = STARTER_D7,
        checks = listOf(
            LabCheck("c1", "保留 INF 为 INT_MAX / 2，dist[u] + w 才不会溢出。", CheckRule.Contains("INF (INT_MAX / 2)")),
            LabCheck("c2", "松弛边：比较 dist[u] + w[u][v] 与 dist[v]。", CheckRule.ContainsRegex("""dist\[u\]\s*\+\s*w\[u\]\[v\]""")),
            LabCheck("c3", "标记选中的顶点：used[u] = 1;", CheckRule.ContainsRegex("""used\[\s*u\s*\]\s*=\s*1""")),
            LabCheck("c4", "把 TODO 注释换成你的代码。", CheckRule.NotContains("TODO")),
        ),
        capstone = true,
    ),
    quiz = listOf(
        QuizQuestion("d7-q1", "本周的 Dijkstra 对边权有什么要求？", listOf("所有边权都是 1", "边权非负", "任意权重，负数也行"), answer = 1),
        QuizQuestion("d7-q2", "Dijkstra 每一轮取哪个顶点？", listOf("输入顺序里的下一个顶点", "普通 FIFO 队列的队首，和 BFS 一样", "dist 最小的未用顶点，然后松弛它的出边"), answer = 2),
        QuizQuestion("d7-q3", "边 0→1 (4)、0→2 (1)、2→1 (1)。dist[1] 是？", listOf("2，经 0→2→1", "4，走直连边", "1，只隔一条边"), answer = 0),
        QuizQuestion("d7-q4", "为什么不用 INF = INT_MAX 并用 int 算 dist[u] + w？", listOf("没问题：和仍是 INT_MAX", "和可能溢出成很小的数，错误地满足 dist[v] > dist[u] + w", "没问题：和只是一个更大的 int"), answer = 1),
    ),
)

internal val STARTER_D1 = """#include <stdio.h>

int main(void) {
    /* TODO: print Hello, C */
    return 0;
}
"""

internal val STARTER_D2 = """#include <stdio.h>

int main(void) {
    int a, b;
    /* TODO: read a and b, print a / b with decimals */
    return 0;
}
"""

/**
 * The prototype above main is the exact text that lab-d3's c1 needle names. As given, sum returns
 * 0; once the loop adds 1..n to total, main prints 55 for sum(10).
 */
internal val STARTER_D3 = """#include <stdio.h>

int sum(int n);

int main(void) {
    printf("%d\n", sum(10));
    return 0;
}

int sum(int n) {
    int total = 0;
    /* TODO: add 1..n to total */
    return total;
}
"""

/**
 * my_strlen("abc") prints 0 as given and 3 once the loop counts up to the terminator. The name
 * my_strlen is what lets lab-d4's c2 pattern stay unmatched.
 */
internal val STARTER_D4 = """#include <stdio.h>

int my_strlen(const char *s) {
    int n = 0;
    /* TODO: count chars until '\0' */
    return n;
}

int main(void) {
    printf("%d\n", my_strlen("abc"));
    return 0;
}
"""

internal val STARTER_D5 = """#include <stdio.h>
#include <stdlib.h>

typedef struct { int x, y; } Point;

int main(void) {
    Point *p = malloc(sizeof *p);
    /* TODO: check p, fill it, save it to out.txt, release it */
    return 0;
}
"""

/**
 * adj and deg describe the path 0-1-2-3: row u lists its deg[u] neighbours, and the zeros after
 * them are padding. In dist, -1 marks a vertex not yet reached. q has N slots and vertex 0 is
 * already enqueued, so a BFS that enqueues each vertex once fits. A finished BFS prints 3, and the
 * starter as given prints -1.
 */
internal val STARTER_D6 = """#include <stdio.h>
#define N 4

int adj[N][N] = {{1}, {0, 2}, {1, 3}, {2}};
int deg[N] = {1, 2, 2, 1};

int main(void) {
    int dist[N] = {0, -1, -1, -1}, q[N], qh = 0, qt = 0;
    q[qt++] = 0;
    /* TODO: BFS over adj */
    printf("%d\n", dist[3]);
    return 0;
}
"""

/**
 * The nonzero w[u][v] entries are the edges 0→1 (4), 0→2 (1) and 2→1 (1), which is the graph of
 * d7-q3. A finished run prints dist[1] = 2 after N rounds, while the starter as given prints INF,
 * that is INT_MAX / 2.
 */
internal val STARTER_D7 = """#include <stdio.h>
#include <limits.h>
#define N 3
#define INF (INT_MAX / 2)

int w[N][N] = {{0, 4, 1}, {0, 0, 0}, {0, 1, 0}};

int main(void) {
    int dist[N] = {0, INF, INF}, used[N] = {0};
    /* TODO: N rounds: pick the closest unused u, relax its edges */
    printf("dist[1] = %d\n", dist[1]);
    return 0;
}
"""
