/*
 * Computes a per-index flag from the descriptor and records it on the receiver.
 */
package talrabex

import zh.g_2

internal class ReadIfAbsentFunction(
        private val receiver: ElementPresenceReader,
    ) : (g_2, Int) -> Boolean {
        override fun invoke(descriptor: g_2, index: Int): Boolean {
            val flag = !descriptor.j(index) && descriptor.i(index).c()
            // Each call overwrites the previous result.
            receiver.hasValue = flag
            return flag
        }
    }
