package app.dispatch

import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of the Drive tasks; type selects what a failure does.
 */
class CallbackDispatcher(@JvmField val type: Int) : OnFailureListener {
    override fun onFailure(error: Exception) {
        when (type) {
            // Failures of type 3 are ignored.
            3 -> {
            }
            // Other types only print the stack trace.
            else -> {
                error.printStackTrace()
            }
        }
    }
}
