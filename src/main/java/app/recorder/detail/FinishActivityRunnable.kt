/*
 * Sets RESULT_OK before finishing, so whoever started the edit screen gets an OK result.
 */
package app.recorder.detail

import android.app.Activity
import com.syleto.recorder.ui.call.activity.EditRecorderActivity

class FinishActivityRunnable(
    private val activity: EditRecorderActivity,
    private val kind: Int
) : Runnable {

    override fun run() {
        activity.setResult(Activity.RESULT_OK)
        activity.finish()
    }
}
