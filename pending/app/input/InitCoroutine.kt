package app.input

import kotlinx.coroutines.CoroutineScope

/**
 * The manager is read when the block runs, not when it is created.
 */
object InitCoroutine {

    // Coroutine block that returns the status reported by the tracker's manager.
    fun create(tracker: InputTracker): suspend CoroutineScope.() -> Any? = {
        tracker.manager.fetchStatus()
    }
}
