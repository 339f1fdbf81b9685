/*
 * Adapts a one-argument callback by kind: a Boolean, a non-null AdConfig, or a Throwable whose
 * replacement is kept only if its message matches.
 */
package functional

import ads.AdConfig

public class CallbackWrapper(val kind: Int, val callback: (Any?) -> Any?) : (Any?) -> Any? {

    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> callback.invoke(p1 as Boolean)
            1 -> (p1 as AdConfig?)?.let { callback.invoke(it) }
            else -> {
                val error = p1 as Throwable
                // Any failure, a non-Throwable result included, yields null; for IOException("x"),
                // a result whose message is "x" or "java.io.IOException: x" is kept.
                return runCatching {
                    val result = callback.invoke(error) as Throwable
                    // Keep the rebuilt exception only if it still carries the original message
                    if (error.message != result.message && result.message != error.toString()) null else result
                }.getOrNull()
            }
        }
        return Unit
    }
}
