/*
 * Wakes the parked thread d whenever r receives a state, unless r already runs on d.
 */
package ph

import java.util.concurrent.locks.LockSupport

class c_2<T>(
    parentContext: yg.j_2,
    @JvmField val d: Thread,
    @JvmField val e: n0_2?
) : a_2<T>(parentContext, true, true) {

    override fun r(state: Any?) {
        // wake up blocked thread
        if (Thread.currentThread() != d)
            LockSupport.unpark(d)
    }
}
