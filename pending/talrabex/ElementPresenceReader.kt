/*
 * Pairs a y_2 reader with a flag that its ReadIfAbsentFunction callback sets.
 */
package talrabex

import bi.y_2
import zh.g_2

class ElementPresenceReader(descriptor: g_2) {
    val elementReader = y_2(descriptor, ReadIfAbsentFunction(this))
    var hasValue = false
}
