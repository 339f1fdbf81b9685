/*
 * Fixed-capacity object pool kept as a stack in an array. Release pushes onto the top, and acquire
 * pops the most recently released instance or returns null when the pool is empty. For example,
 * with capacity 2, releasing a and then b fills the pool, a third release returns false, and
 * acquire then returns b.
 */
package app.pool2

import app.pool.Pool

open class SimplePool<T:Any> : Pool<T>{

    private val mode: Int
    private val items: Array<Any?>
    private var size = 0

    constructor(maxPoolSize: Int, mode: Int) {
        this.mode = mode
        require(maxPoolSize > 0) { "The max pool size must be > 0" }
        items = arrayOfNulls<Any>(maxPoolSize)
    }

    override fun acquire(): T? {
        if (size > 0) {
            val lastIndex = size - 1
            val instance: T? = items[lastIndex] as T?
            items[lastIndex] = null
            --size
            return instance
        }
        return null
    }

    override fun release(instance: T): Boolean {
        // Every mode except the unchecked one rejects an instance that is already pooled
        if (mode != UNCHECKED_MODE) {
            check(!isInPool(instance)) { "Already in the pool!" }
        }
        return if (size < items.size) {
            items[size] = instance
            ++size
            true
        } else false
    }

    /**
     * Scans only the filled slots and compares by identity, so equal but distinct objects are not
     * counted as pooled.
     */
    private fun isInPool(instance: T): Boolean {
        var i = 0
        while (i < size) {
            if (items[i] === instance) {
                return true
            }
            i++
        }
        return false
    }

    companion object {
        private const val UNCHECKED_MODE = 0
    }
}
