/*
 * Resumes an upload's suspended continuation when its Play services Task fails, shaping the result
 * by type to match UploadResultLambda.
 */
package app.recorder.playback

import com.google.android.gms.tasks.OnFailureListener
import logging.AppLog
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadFailureListener(
    private val type: Int,
    private val continuation: Continuation<Any?>
) : OnFailureListener {
    override fun onFailure(e: Exception) {
        when (type) {
            // Type 0 logs the error and resumes with null; any other type resumes with Pair(null,
            // false) without logging.
            0 -> {
                AppLog.logError(e)
                continuation.resume(null)
            }
            else -> continuation.resume(Pair(null, false))
        }
    }
}
