package textutil

/**
 * The indices of the line breaks ('\n') in this text, in increasing order.
 */
fun String.newLineIndices(): List<Int> = indices.filter { this[it] == '\n' }
