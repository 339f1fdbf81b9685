package app.input

import android.net.Uri
import kotlinx.coroutines.CoroutineScope

/**
 * Creating the block has no effect; the uri is tracked only when it runs.
 */
object TrackUriAction {

    // Coroutine block that hands the uri to the tracker's manager.
    fun create(tracker: InputTracker, uri: Uri): suspend CoroutineScope.() -> Unit = {
        tracker.manager.trackUri(uri)
    }
}
