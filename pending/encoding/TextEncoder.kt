/*
 * TextEncoder turns characters into small numeric values using one of two tables, chosen by
 * `encoding` (0 or any other value), and reports how many values each character took. For encoding
 * 1 it also runs the encoding loop itself: it reads characters from the shared FailureCallback
 * context, advancing `pos`, and hands every full group of three values to
 * AnalyticsHelper.writeNextTriplet. It then closes the run in finish. For every other encoding,
 * encode and finish defer to AnalyticsHelper, so only encodeChar and blockSize change behaviour
 * there. The context's `pos`, `newEncoding`, `symbolInfo` and codeword count are the state that
 * encode and finish share.
 */
package encoding

import helpers.AnalyticsHelper
import kotlin.jvm.internal.j_2

class TextEncoder(val encoding: Int) : AnalyticsHelper(19) {

    override fun encode(context: FailureCallback) {
        when (encoding) {
            1 -> {
                val buffer = StringBuilder()
                while (context.hasMoreCharacters()) {
                    val c: Char = context.getCurrentChar()
                    context.pos++
                    encodeChar(c, buffer)
                    // In encoding 1 every character adds exactly one value, so this check is true
                    // after every third character appended.
                    if (buffer.length % 3 == 0) {
                        AnalyticsHelper.writeNextTriplet(context, buffer)
                        // The value from j_2.k is compared with blockSize(), which is 3 here. Any
                        // other result stops the loop and sets newEncoding to 0 before finish
                        // runs.
                        val newModeCount: Int = j_2.k(context.callback, context.pos, blockSize())
                        if (newModeCount != blockSize()) {
                            context.newEncoding = 0
                            break
                        }
                    }
                }
                finish(context, buffer)
            }
            else -> super.encode(context)
        }
    }

    override fun encodeChar(c: Char, buffer: StringBuilder): Int {
        when (encoding) {
            // Table 0 gives one value for a space, a digit or a lowercase letter, and a prefix 0,
            // 1 or 2 plus a value for other characters. For example, '7' becomes 55 - 48 + 4 = 11
            // and 'q' becomes 113 - 97 + 14 = 30.
            0 -> when {
                c == ' ' -> {
                    buffer.append(3.toChar())
                    return 1
                }

                c >= '0' && c <= '9' -> {
                    buffer.append((c.code - 48 + 4).toChar())
                    return 1
                }

                c >= 'a' && c <= 'z' -> {
                    buffer.append((c.code - 97 + 14).toChar())
                    return 1
                }

                c < ' ' -> {
                    buffer.append(0.toChar())
                    buffer.append(c)
                    return 2
                }

                c <= '/' -> {
                    buffer.append(1.toChar())
                    buffer.append((c.code - 33).toChar())
                    return 2
                }

                c <= '@' -> {
                    buffer.append(1.toChar())
                    buffer.append((c.code - 58 + 15).toChar())
                    return 2
                }

                c >= '[' && c <= '_' -> {
                    buffer.append(1.toChar())
                    buffer.append((c.code - 91 + 22).toChar())
                    return 2
                }

                c == '`' -> {
                    buffer.append(2.toChar())
                    buffer.append((c.code - 96).toChar())
                    return 2
                }

                // Lowercase letters, '`' and every character below '[' are already handled, so
                // only 'A' to 'Z' reach here, mapped to 1 to 26.
                c <= 'Z' -> {
                    buffer.append(2.toChar())
                    buffer.append((c.code - 65 + 1).toChar())
                    return 2
                }

                c <= '\u007F' -> {
                    buffer.append(2.toChar())
                    buffer.append((c.code - 123 + 27).toChar())
                    return 2
                }

                else -> {
                    buffer.append(1.toChar())
                    buffer.append(30.toChar())
                    val len: Int = encodeChar((c.code - 128).toChar(), buffer)
                    return 2 + len // add 2 for the shift prefix written above
                }
            }

            else -> when {
                // Table 1 has no prefixes: '\r', '*', '>' and space become 0 to 3, digits 4 to 13
                // and 'A' to 'Z' 14 to 39. Each of these returns 1.
                c == ' ' -> {
                    buffer.append(3.toChar())
                    return 1
                }

                c == '*' -> {
                    buffer.append(1.toChar())
                    return 1
                }

                c == '>' -> {
                    buffer.append(2.toChar())
                    return 1
                }

                c == '\r' -> {
                    buffer.append(0.toChar())
                    return 1
                }

                c >= '0' && c <= '9' -> {
                    buffer.append((c.code - 48 + 4).toChar())
                    return 1
                }

                c >= 'A' && c <= 'Z' -> {
                    buffer.append((c.code - 65 + 14).toChar())
                    return 1
                }

                else -> {
                    // Any other character, such as a lowercase letter, is passed to j_2.f and then
                    // ends in a thrown NullPointerException.
                    j_2.f(c)
                    throw NullPointerException()
                }
            }
        }
    }

    override fun blockSize(): Int {
        return when (encoding) {
            0 -> 2
            else -> 3
        }
    }

    override fun finish(context: FailureCallback, buffer: StringBuilder) {
        when (encoding) {
            1 -> {
                context.updateSymbolInfo(context.getCodewordCount())
                val available: Int = context.symbolInfo.dataCapacity - context.getCodewordCount()
                // Values still in the buffer were never written, and each one came from one
                // character, so pos moves back by buffer.length to leave those characters
                // unconsumed.
                context.pos -= buffer.length
                if (context.callback.length - context.skipAtEnd - context.pos > 1 || available > 1 ||
                    context.callback.length - context.skipAtEnd - context.pos != available) {
                    context.writeCodeword('\u00fe')
                }
                // A negative newEncoding is reset to 0; a value already set is kept.
                if (context.newEncoding < 0) {
                    context.newEncoding = 0
                }
            }
            else -> super.finish(context, buffer)
        }
    }
}
