package z0

import app.recorder.detail.FinishActivityRunnable
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import java.io.File

/** After a cut replaced a recording: its old file goes, then the cut screen closes with RESULT_OK. */
class FileActionCallback(private val file: File?, private val kind: Int, private val activity: EditRecorderActivity) : () -> Unit {
    override fun invoke() {
        file?.delete()
        FinishActivityRunnable(activity, kind).run()
    }
}
