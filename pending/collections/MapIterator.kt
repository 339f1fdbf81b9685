/*
 * Walks an ArrayMap by slot position, returning entry references, keys or values according to
 * kind, which is fixed at construction; index, lastIndex and the comodification check come from
 * BaseMapIterator. Every branch of next runs the same order: comodification check, bounds check
 * against length, advance index, record lastIndex, read the slot, then initNext, so a failed check
 * leaves the position unchanged.
 */
package collections

import iterators.BaseMapIterator

/** Iterates a map's entries (kind 0), keys (kind 1) or values (any other kind). */
class MapIterator<K, V>(map: ArrayMap<K, V>, val kind: Int) : BaseMapIterator(map), Iterator<Any?> {

    override fun next(): Any? {
        when (kind) {
            0 -> {
                checkForComodification()
                val index = this.index
                val arrayMap = map as ArrayMap<K, V>
                if (index >= arrayMap.length) throw NoSuchElementException()
                this.index = index + 1
                lastIndex = index
                val entry = MapEntryRef(arrayMap, index)
                initNext()
                return entry
            }

            1 -> {
                checkForComodification()
                val index = this.index
                val arrayMap = map as ArrayMap<K, V>
                if (index >= arrayMap.length) throw NoSuchElementException()
                this.index = index + 1
                lastIndex = index
                val key = arrayMap.keysArray[index]
                initNext()
                return key
            }

            else -> {
                checkForComodification()
                val index = this.index
                val arrayMap = map as ArrayMap<K, V>
                if (index >= arrayMap.length) throw NoSuchElementException()
                this.index = index + 1
                lastIndex = index
                // lastIndex equals index at this point; the !! throws if the values array is null.
                val value = arrayMap.valuesArray!![lastIndex]
                initNext()
                return value
            }
        }
    }
}
