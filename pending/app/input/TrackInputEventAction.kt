package app.input

import android.net.Uri
import android.view.InputEvent
import kotlinx.coroutines.CoroutineScope

/**
 * Nothing is tracked when create returns; the call happens only once the block runs.
 */
object TrackInputEventAction {

    // Coroutine block that hands the uri and input event to the tracker's manager.
    fun create(tracker: InputTracker, uri: Uri, event: InputEvent): suspend CoroutineScope.() -> Unit = {
        tracker.manager.trackInputEvent(uri, event)
    }
}
