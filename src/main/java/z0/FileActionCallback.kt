package z0

import app.recorder.detail.FinishActivityRunnable
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import event.RecorderChangedEvent
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * After a cut was saved (kind 2 over the recording, 15 as a copy): the replaced file, if any, goes, the
 * lists reload, then the cut screen closes with RESULT_OK.
 */
class FileActionCallback(private val file: File?, private val kind: Int, private val activity: EditRecorderActivity) : () -> Unit {
    override fun invoke() {
        file?.delete()
        EventBus.getDefault().post(RecorderChangedEvent())
        FinishActivityRunnable(activity, kind).run()
    }
}
