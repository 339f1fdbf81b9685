package textutils

/**
 * The offsets where the lines of [text] begin: 0 and the position after every line break.
 */
fun parseLineStarts(text: String): List<Int> {
    val starts = arrayListOf(0)
    text.forEachIndexed { index, c -> if (c == '\n') starts.add(index + 1) }
    return starts
}
