/*
 * Removes the span between the two edit markers from a recording and, on success, replaces the
 * recorder's file with the result. The caller passes the later marker as startTime and the earlier
 * one as endTime, so startTime - endTime is the cut length in milliseconds.
 */
package app.recorder.detail

import androidx.fragment.app.DialogFragment
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.copyFileTo
import com.syleto.recorder.model.utils.AudioEditor
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.io.File

class CutAudioTask(
    private val recorder: Recorder,
    private val startTime: Long,
    private val endTime: Long,
    private val activity: EditRecorderActivity,
    private val fragment: DialogFragment
) {
    private var file: File? = null

    suspend fun run() {
        // Nothing is cut when at most one second would remain.
        file = if (recorder.duration - (startTime - endTime) / 1000 <= 1) {
            null
        } else {
            AudioEditor.removeSegmentInAudio(
                activity,
                recorder.getFile(activity).absolutePath,
                endTime.toInt() / 1000,
                startTime.toInt() / 1000,
            )
        }
        if (file == null) {
            withContext(Dispatchers.Main) {
                CutAudioFailedCoroutine(activity, fragment).invokeSuspend()
            }
            return
        }
        activity.viewModel.recorderLiveData.value?.let {
            activity.viewModel.items.add(it.copy())
        }
        // The name changes first so that getFile resolves the copy target from the new name.
        recorder.fileName = recorder.createFileName()
        recorder.duration -= (startTime - endTime) / 1000
        file!!.copyFileTo(recorder.getFile(activity))
        file!!.delete()
        withContext(Dispatchers.Main) {
            EditRecorderNameUpdater(activity, recorder, fragment).update()
        }
        file = null
    }
}
