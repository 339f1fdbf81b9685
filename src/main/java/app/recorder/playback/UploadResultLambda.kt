/*
 * The success callback for an upload Task, which resumes the waiting continuation. Type 0 expects
 * a String id; any other type expects a Drive File, whose id is paired with true.
 */
package app.recorder.playback

import com.google.api.services.drive.model.File
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class UploadResultLambda(
    private val type: Int,
    private val continuation: Continuation<Any?>
) : (Any?) -> Unit {
    override fun invoke(result: Any?) {
        when (type) {
            // result must be a String or null for this cast to pass.
            0 -> continuation.resume(result as String?)
            else -> {
                // Pair(id, true) mirrors UploadFailureListener's Pair(null, false), so the Boolean
                // tells the caller which listener fired.
                val file = result as File?
                continuation.resume(Pair(file?.id, true))
            }
        }
    }
}
