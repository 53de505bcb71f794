/*
 * Builds the same seven-day curriculum as weekCurriculum(), with English titles, summaries, hints,
 * prompts and options. Ids, answer indexes, check rules, lesson minutes and the capstone flag are
 * written out again here rather than shared. So any change to one builder's structure has to be
 * made in the other too, and only the STARTER_ programs are shared values. MainActivity picks one
 * builder per launch, while stored progress is keyed on day ids, lab ids and question ids.
 * Progress saved under one language is therefore read against the other. An id present in only one
 * builder shows in the wrong book as its bare id, because toView falls back to it.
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

/** The English twin of weekCurriculum(): only the texts differ. */
fun weekCurriculumEn(): WeekCurriculum =
    WeekCurriculum(listOf(day1En(), day2En(), day3En(), day4En(), day5En(), day6En(), day7En()))

/**
 * The English options must stay in the same order as the Chinese ones, since answer is a position
 * in the list. For example, d1-q8's answer 2 is Only 100, because > empties the file before echo
 * writes to it. d1-q1 has four options and every other question here has three, so an answer of 3
 * is valid only for d1-q1. toView reads options[answer], which only works while answer stays
 * inside the list. The lesson minutes of 15 and 20 match the Chinese day.
 */
private fun day1En() = CourseDay(
    id = 1,
    title = "Toolchain, VS Code and the terminal",
    lessons = listOf(
        Lesson(id = "d1-l1", title = "Install a compiler and VS Code", minutes = 15, summary = "Install gcc or clang and the C/C++ extension, then open a folder as workspace.", blocks = listOf(ContentBlock("The extension only highlights and debugs; install the compiler separately."), ContentBlock("gcc --version"))),
        Lesson(id = "d1-l2", title = "Compile, run and terminal commands", minutes = 20, summary = "Compile hello.c with gcc and run it in the terminal.", blocks = listOf(ContentBlock("gcc hello.c -o hello && ./hello"), ContentBlock("Everyday commands: ls, cd, cat, cp, mv, rm, clear."))),
    ),
    lab = Lab(
        id = "lab-d1", title = "Print Hello, C", starterCode = STARTER_D1,
        checks = listOf(
            LabCheck("c1", "Keep #include <stdio.h> at the top.", CheckRule.Contains("#include <stdio.h>")),
            LabCheck("c2", "Print Hello, C with printf.", CheckRule.Contains("printf(\"hello, c", ignoreCase = true)),
            LabCheck("c3", "Replace the TODO comment with your code.", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d1-q1", "Which command turns hello.c into an executable named hello?", listOf("code hello.c", "cat hello.c", "gcc hello.c -o hello", "chmod +x hello.c"), answer = 2),
        QuizQuestion("d1-q2", "You installed the VS Code C/C++ extension. What else do you need to compile C?", listOf("A compiler such as gcc or clang, installed separately", "Nothing: the extension ships with gcc", "Nothing: IntelliSense compiles as you type"), answer = 0),
        QuizQuestion("d1-q3", "What does printf(\"Hello\"); without \\n do?", listOf("Compile error: printf needs \\n", "Prints Hello with no newline at the end", "Segmentation fault"), answer = 1),
        QuizQuestion("d1-q4", "Why open the c-week folder rather than a single .c file?", listOf("No reason: single-file mode works the same", "A single file is better: launch.json sits next to it", "The folder is the workspace: cwd, relative paths and launch.json use it"), answer = 2),
        QuizQuestion("d1-q5", "Where does ./hello look for the program?", listOf("In your home directory", "In the current working directory (pwd)", "In the filesystem root /"), answer = 1),
        QuizQuestion("d1-q6", "What does the program field in launch.json point to?", listOf("The compiled executable, e.g. hello", "The source file hello.c", "The header stdio.h"), answer = 0),
        QuizQuestion("d1-q7", "What does Step Over (F10) do?", listOf("Enters the function called on this line", "Runs the current line without entering its function calls", "Exits the program"), answer = 1),
        QuizQuestion("d1-q8", "in.txt holds 1 2 3. What does it hold after echo 100 > in.txt?", listOf("1 2 3, then 100", "100, then 1 2 3", "Only 100"), answer = 2),
        QuizQuestion("d1-q9", "Which command makes backup.c and keeps hello.c?", listOf("mv hello.c backup.c", "cp hello.c backup.c", "mv hello.c ./backup.c"), answer = 1),
        QuizQuestion("d1-q10", "What does clear do in the terminal?", listOf("Clears the screen only; files are untouched", "Deletes the files in the current folder", "Deletes the compiled program"), answer = 0),
        QuizQuestion("d1-q11", "Which command shows the source of hello.c in the terminal?", listOf("echo hello.c", "echo \"hello.c\"", "cat hello.c"), answer = 2),
    ),
)

/**
 * c1 passes on the untouched starter, since no scanf exists yet. It fails once the learner writes
 * a scanf with a bare a or b argument, as in scanf("%d %d", &a, b), where ", b)" matches
 * [ab]\s*[,)]. c3's \s* allows (double) a / b with a space, but the cast must sit directly on a.
 * d2-q2's answer 2 picks "2", the same truncation that c3's cast avoids: 5 / 2 is 2, while
 * (double)5 / 2 is 2.5.
 */
private fun day2En() = CourseDay(
    id = 2,
    title = "Variables, I/O and integer division",
    lessons = listOf(
        Lesson(id = "d2-l1", title = "Variables and printf", minutes = 15, summary = "Declare int and double values and print them with matching format specifiers.", blocks = listOf(ContentBlock("printf(\"%d %f\\n\", n, x);"))),
        Lesson(id = "d2-l2", title = "scanf and integer division", minutes = 20, summary = "scanf needs the address of each variable, and dividing two ints drops the fraction.", blocks = listOf(ContentBlock("scanf(\"%d\", &n);"), ContentBlock("5 / 2 gives 2, while 5.0 / 2 gives 2.5."))),
    ),
    lab = Lab(
        id = "lab-d2", title = "Read two ints and divide", starterCode = STARTER_D2,
        checks = listOf(
            LabCheck("c1", "Pass addresses to scanf: &a and &b.", CheckRule.NotContainsRegex("""scanf\s*\([^;]*,\s*[ab]\s*[,)]""")),
            LabCheck("c2", "Read both numbers: scanf(\"%d %d\", &a, &b);", CheckRule.ContainsRegex("""scanf\s*\(\s*"%d\s*%d"\s*,\s*&a\s*,\s*&b\s*\)""")),
            LabCheck("c3", "Convert before dividing: (double)a / b.", CheckRule.ContainsRegex("""\(double\)\s*a\s*/\s*b""")),
            LabCheck("c4", "Replace the TODO comment with your code.", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d2-q1", "int n; Which call reads an int into n?", listOf("scanf(\"%d\", n);", "scanf(\"%d\", &n);", "scanf(\"%d\", (int) n);"), answer = 1),
        QuizQuestion("d2-q2", "int a = 5, b = 2; What is a / b?", listOf("2.5", "3", "2"), answer = 2),
        QuizQuestion("d2-q3", "double x = 2.5; printf(\"%d\\n\", x); What happens?", listOf("It prints 2", "Undefined behavior: %d expects int but gets double", "It prints 2.5"), answer = 1),
        QuizQuestion("d2-q4", "int *f(void) { int x = 1; return &x; } What is wrong?", listOf("x is gone once f returns, so the address is invalid", "Nothing: x lives until the program ends", "Nothing, if the caller reads it right away"), answer = 0),
    ),
)

/**
 * c2 matches the loop header only up to its second semicolon, so the increment can be written i++,
 * ++i or i += 1. The loop variable must be named i and the bound n, as in STARTER_D3's sum. c3's
 * pattern also matches total+=i with no spaces. d3-q1's answer 2 is the copy explanation, because
 * inc changes only its own parameter and a stays 1.
 */
private fun day3En() = CourseDay(
    id = 3,
    title = "Functions, loops and control flow",
    lessons = listOf(
        Lesson(id = "d3-l1", title = "Functions and prototypes", minutes = 20, summary = "Functions get copies of their arguments and are declared before use.", blocks = listOf(ContentBlock("int add(int a, int b);"))),
        Lesson(id = "d3-l2", title = "Loops and branches", minutes = 20, summary = "for and while repeat code, and if compares with ==.", blocks = listOf(ContentBlock("for (int i = 0; i < n; i++) { ... }"))),
    ),
    lab = Lab(
        id = "lab-d3", title = "Sum 1..n with a loop", starterCode = STARTER_D3,
        checks = listOf(
            LabCheck("c1", "Keep the prototype int sum(int n); above main.", CheckRule.Contains("int sum(int n);")),
            LabCheck("c2", "Loop with for (i = 1; i <= n; i++).", CheckRule.ContainsRegex("""for\s*\(\s*(int\s+)?i\s*=\s*1\s*;\s*i\s*<=\s*n\s*;""")),
            LabCheck("c3", "Add i to total: total += i;", CheckRule.ContainsRegex("""total\s*\+=\s*i""")),
            LabCheck("c4", "Replace the TODO comment with your code.", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d3-q1", "void inc(int x) { x++; } After int a = 1; inc(a); what is a?", listOf("2: inc changed a", "2: x is another name for a", "1: inc changed only a copy"), answer = 2),
        QuizQuestion("d3-q2", "int a[n]; Which loop visits each element exactly once?", listOf("for (i = 0; i < n; i++)", "for (i = 0; i <= n; i++)", "for (i = 1; i <= n; i++)"), answer = 0),
        QuizQuestion("d3-q3", "main calls foo, which is defined below main. The fix?", listOf("None: the compiler reads the whole file first", "Declare int foo(int); above main", "None: order never matters in C"), answer = 1),
        QuizQuestion("d3-q4", "int x = 5; if (x = 0) puts(\"zero\"); else puts(\"other\"); What prints?", listOf("zero: x is compared with 0", "zero: the assignment succeeds, so it is true", "other: x = 0 assigns, and the condition is 0"), answer = 2),
    ),
)

/**
 * d4-q1's answer 1 rests on an array parameter being a pointer, so sizeof a inside f is a
 * pointer's size. d4-q2's answer 2 counts the terminator, giving 3 bytes for "ab" as the first
 * lesson block says. In c3, s[n] is literal: the index must be named n, which is the counter
 * STARTER_D4 declares. c1 is a substring check, so const char* s, with the star moved, does not
 * match.
 */
private fun day4En() = CourseDay(
    id = 4,
    title = "Arrays, strings and pointers",
    lessons = listOf(
        Lesson(id = "d4-l1", title = "Arrays and strings", minutes = 20, summary = "Array indexes start at 0, and a string ends with '\\0'.", blocks = listOf(ContentBlock("char s[] = \"ab\"; /* 3 bytes */"))),
        Lesson(id = "d4-l2", title = "Pointers", minutes = 25, summary = "A pointer holds an address, * dereferences it, and a[i] equals *(a + i).", blocks = listOf(ContentBlock("int *p = &x; *p = 5;"))),
    ),
    lab = Lab(
        id = "lab-d4", title = "Write your own strlen", starterCode = STARTER_D4,
        checks = listOf(
            LabCheck("c1", "Keep the parameter const char *s.", CheckRule.Contains("const char *s")),
            LabCheck("c2", "Do not call the library strlen.", CheckRule.NotContainsRegex("""\bstrlen\s*\(""")),
            LabCheck("c3", "Walk the string with while (*s) or while (s[n]).", CheckRule.ContainsRegex("""while\s*\(\s*(\*s|s\[n\])""")),
            LabCheck("c4", "Replace the TODO comment with your code.", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d4-q1", "void f(int a[10]) { printf(\"%zu\", sizeof a); } What prints?", listOf("40 (10 * sizeof(int))", "The size of a pointer, e.g. 8", "10 (the element count)"), answer = 1),
        QuizQuestion("d4-q2", "char s[] = \"ab\"; What is sizeof s?", listOf("2, same as strlen(s)", "2: C strings have no terminator", "3: a, b and '\\0'"), answer = 2),
        QuizQuestion("d4-q3", "int *p = &x; *p = 5; What does * mean in each?", listOf("Dereference both times", "Pointer type in the declaration, dereference in the expression", "Pointer type both times"), answer = 1),
        QuizQuestion("d4-q4", "int a[5]; Which expression equals a[i]?", listOf("*(a + i)", "a + i", "&a[i]"), answer = 0),
    ),
)

/**
 * Because [\s\S]* spans newlines, c2 still matches with fopen( on one line and fclose( many lines
 * later, but not with fclose written above fopen. c1's alternation accepts if (p == NULL) and if
 * (!p), with spaces optional, but not if (NULL == p). c3 and c4 are plain substrings, so free(p)
 * and sizeof *p must appear exactly; free( p ) does not match c3's needle.
 */
private fun day5En() = CourseDay(
    id = 5,
    title = "malloc, structs and files",
    lessons = listOf(
        Lesson(id = "d5-l1", title = "malloc and free", minutes = 20, summary = "Allocate heap memory, check it for NULL, and free it when done.", blocks = listOf(ContentBlock("int *a = malloc(n * sizeof *a);"))),
        Lesson(id = "d5-l2", title = "Structs and files", minutes = 25, summary = "Use -> on struct pointers, and pair every fopen with fclose.", blocks = listOf(ContentBlock("p->x = 3;"), ContentBlock("FILE *f = fopen(\"out.txt\", \"w\");"))),
    ),
    lab = Lab(
        id = "lab-d5", title = "Save a struct to a file", starterCode = STARTER_D5,
        checks = listOf(
            LabCheck("c1", "Check what malloc returned: if (p == NULL) ...", CheckRule.ContainsRegex("""if\s*\(\s*(p\s*==\s*NULL|!\s*p)\s*\)""")),
            LabCheck("c2", "Open a file with fopen, then close it with fclose.", CheckRule.ContainsRegex("""fopen\s*\([\s\S]*fclose\s*\(""")),
            LabCheck("c3", "Release the memory with free(p).", CheckRule.Contains("free(p)")),
            LabCheck("c4", "Allocate with sizeof *p.", CheckRule.Contains("sizeof *p")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d5-q1", "int *p = malloc(n * sizeof *p); What comes next?", listOf("Use p: malloc never fails", "if (p == NULL) handle the error", "*p = 0; then check p"), answer = 1),
        QuizQuestion("d5-q2", "Node *p; How do you read its field x?", listOf("p.x", "*p.x", "p->x"), answer = 2),
        QuizQuestion("d5-q3", "Node *p = malloc(sizeof *p); Is this right?", listOf("Yes: sizeof *p is sizeof(Node) and does not dereference p", "No: *p reads p before it has a value", "No: sizeof *p is the size of a pointer"), answer = 0),
        QuizQuestion("d5-q4", "What if you fopen a file and never fclose it?", listOf("Nothing: fclose is optional", "The program always crashes at exit", "Buffers may stay unflushed and the handle open"), answer = 2),
    ),
)

/**
 * For the starter's path graph, a finished BFS dequeues 0, 1, 2, 3 in that order and sets dist to
 * 0, 1, 2, 3. c1 and c2 allow spaces inside the parentheses and brackets, as in while ( qh < qt )
 * and q[ qh++ ]. d6-q2's answer 0 follows from qt being the next free slot: the queue holds q[qh]
 * through q[qt - 1] and is empty once qh equals qt.
 */
private fun day6En() = CourseDay(
    id = 6,
    title = "BFS, queues and adjacency lists",
    lessons = listOf(
        Lesson(id = "d6-l1", title = "Adjacency lists", minutes = 20, summary = "Each vertex keeps a list of its neighbours, so a full traversal costs O(V + E).", blocks = listOf(ContentBlock("int adj[N][N], deg[N];"))),
        Lesson(id = "d6-l2", title = "Queues and BFS", minutes = 25, summary = "An array with qh and qt indexes is the queue; BFS grows layer by layer.", blocks = listOf(ContentBlock("while (qh < qt) { int u = q[qh++]; ... }"))),
    ),
    lab = Lab(
        id = "lab-d6", title = "BFS hop distance", starterCode = STARTER_D6,
        checks = listOf(
            LabCheck("c1", "Loop while the queue is non-empty: while (qh < qt).", CheckRule.ContainsRegex("""while\s*\(\s*qh\s*<\s*qt\s*\)""")),
            LabCheck("c2", "Dequeue with q[qh++].", CheckRule.ContainsRegex("""q\[\s*qh\s*\+\+\s*\]""")),
            LabCheck("c3", "qh <= qt reads past the queue; use qh < qt.", CheckRule.NotContainsRegex("""qh\s*<=\s*qt""")),
            LabCheck("c4", "Replace the TODO comment with your code.", CheckRule.NotContains("TODO")),
        ),
    ),
    quiz = listOf(
        QuizQuestion("d6-q1", "Edge weights differ. Does BFS find the cheapest path?", listOf("Yes: the first arrival is always cheapest", "No: BFS counts each edge as 1; use Dijkstra", "Yes, if neighbours are visited in input order"), answer = 1),
        QuizQuestion("d6-q2", "qh is the dequeue index, qt the next enqueue slot. When is the queue non-empty?", listOf("qh < qt", "qh <= qt", "qt > 0"), answer = 0),
        QuizQuestion("d6-q3", "What is the average time of selection sort on n items?", listOf("O(n log n)", "O(n²)", "O(n log n) on average, O(n²) at worst"), answer = 1),
        QuizQuestion("d6-q4", "BFS on an adjacency list with V vertices and E edges costs?", listOf("O(V²), always", "O(V²): each vertex checks all the others", "O(V + E)"), answer = 2),
    ),
)

/**
 * Trace for STARTER_D7 and d7-q3: round 1 picks 0 at dist 0 and sets dist[1] = 4 and dist[2] = 1.
 * Round 2 picks 2 and relaxes 2→1 to 1 + 1 = 2. Round 3 picks 1 and changes nothing, leaving
 * dist[1] = 2. With INF at INT_MAX / 2, INF plus any weight in this graph stays below INT_MAX, and
 * c1 keeps that exact define text. In both builders, capstone = true is set only on this lab.
 */
private fun day7En() = CourseDay(
    id = 7,
    title = "Dijkstra capstone",
    lessons = listOf(
        Lesson(id = "d7-l1", title = "How Dijkstra works", minutes = 25, summary = "Each round takes the unused vertex with the smallest dist and relaxes its edges.", blocks = listOf(ContentBlock("Edge weights must be non-negative."))),
        Lesson(id = "d7-l2", title = "Build and test", minutes = 30, summary = "Use INT_MAX / 2 as INF to avoid overflow, then run the test cases.", blocks = listOf(ContentBlock("#define INF (INT_MAX / 2)"))),
    ),
    lab = Lab(
        id = "lab-d7", title = "Dijkstra shortest paths", starterCode = STARTER_D7,
        checks = listOf(
            LabCheck("c1", "Keep INF at INT_MAX / 2 so dist[u] + w cannot overflow.", CheckRule.Contains("INF (INT_MAX / 2)")),
            LabCheck("c2", "Relax edges: compare dist[u] + w[u][v] with dist[v].", CheckRule.ContainsRegex("""dist\[u\]\s*\+\s*w\[u\]\[v\]""")),
            LabCheck("c3", "Mark the picked vertex: used[u] = 1;", CheckRule.ContainsRegex("""used\[\s*u\s*\]\s*=\s*1""")),
            LabCheck("c4", "Replace the TODO comment with your code.", CheckRule.NotContains("TODO")),
        ),
        capstone = true,
    ),
    quiz = listOf(
        QuizQuestion("d7-q1", "What must hold for this week's Dijkstra?", listOf("All edge weights are 1", "Edge weights are non-negative", "Any weights, negative ones too"), answer = 1),
        QuizQuestion("d7-q2", "Which vertex does each Dijkstra round take?", listOf("The next vertex in input order", "The front of a plain FIFO queue, as in BFS", "The unused vertex with the smallest dist, then it relaxes its edges"), answer = 2),
        QuizQuestion("d7-q3", "Edges 0→1 (4), 0→2 (1), 2→1 (1). What is dist[1]?", listOf("2, via 0→2→1", "4, via the direct edge", "1, one edge away"), answer = 0),
        QuizQuestion("d7-q4", "Why not use INF = INT_MAX and compute dist[u] + w as int?", listOf("It is fine: the sum stays INT_MAX", "The sum can overflow to a small number and wrongly pass dist[v] > dist[u] + w", "It is fine: the sum is just a larger int"), answer = 1),
    ),
)
