/*
 * Cuts a recording between two positions. On success it saves the previous state for undo, renames
 * the recorder and replaces its file with the cut audio, then finishes with
 * UpdateRightTextCoroutine on the main dispatcher. A missing result finishes with
 * CutAudioFailedCoroutine instead.
 */
package app.recorder.detail

import androidx.fragment.app.DialogFragment
import app.util.toTimestamp
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.copyFileTo
import com.syleto.recorder.model.utils.AudioEditor
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class CutAudioCoroutine(
    private val startMillis: Long,
    private val activity: EditRecorderActivity,
    private val recorder: Recorder,
    private val startPos: Long,
    private val endPos: Long,
    private val fragment: DialogFragment,
) {

    suspend fun invokeSuspend() {
        // A result of two seconds or less is handled like a failed cut
        val cutAudio =
            if (startMillis / 1000 <= 2) {
                null
            } else {
                val path = recorder.getFile(activity).absolutePath
                AudioEditor.cutAudio(activity, path, startPos.toTimestamp(), endPos.toTimestamp())
            }
        if (cutAudio == null) {
            withContext(Dispatchers.Main) {
                CutAudioFailedCoroutine(activity, fragment).invokeSuspend()
            }
            return
        }
        // Pushes a copy of the current recorder onto the view model's items before the name and
        // duration change below, so the undo branch of EditRecorderClickListener can restore it.
        activity.viewModel.getRecorderLiveData().value?.let {
            (activity.viewModel as EditRecorderViewModel).items.add(
                it.copy()
            )
        }
        recorder.fileName = recorder.createFileName()
        // Stored in whole seconds, so 45678 ms becomes 45.
        recorder.duration = startMillis / 1000
        // The file is looked up again after the rename, and the temporary cut output is deleted
        // once it has been copied there.
        val file2 = recorder.getFile(activity)
        cutAudio.copyFileTo(file2)
        cutAudio.delete()
        withContext(Dispatchers.Main) {
            UpdateRightTextCoroutine(activity, recorder, fragment).invokeSuspend()
        }
    }
}
