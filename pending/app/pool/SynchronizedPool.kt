/*
 * Wraps SimplePool so that acquire and release each run under one private lock, which serializes
 * pool access across threads.
 */
package app.pool

import app.pool2.SimplePool

class SynchronizedPool(size: Int) : SimplePool<Any>(size, 1) {
    private val lock = Any()

    override fun release(instance: Any): Boolean {
        return synchronized(lock) {
            super.release(instance)
        }
    }

    override fun acquire(): Any? {
        return synchronized(lock) {
            return@synchronized super.acquire()
        }
    }
}
