package app.recorder.voice

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R
import event.RecorderChangedEvent
import events.RecorderEvent
import base.BaseViewModel2
import kotlinx.coroutines.CoroutineScope

/**
 * Saves [recorder] and reports the result through [error]:
 * null on success, otherwise the message to show.
 */
suspend fun EditRecorderViewModel.saveRecorder(
    coroutineScope: CoroutineScope,
    recorder: Recorder,
    error: (msg: String?) -> Unit
) {
    try {
        // Name uniqueness applies only to voice recordings. A match with the same id is this
        // recorder itself, not a clash.
        if (recorder.type == CallType.VOICE ) {
            (recorderRepository.getRecorderByName(recorder.name) as Recorder?)?.let {
                if (it.id != recorder.id) {
                    isLoading.set(false)
                    error(context.getString(R.string.folder_name_already_exists))
                    // Returns before saving, so nothing is written when the name clashes.
                    return
                }
            }
        }
        recorderRepository.saveRecorder(recorder)
        if (folder == FolderAction.CREATE) {
            // A new recording is also uploaded to Drive when a Drive service is set up.
            uploadRecorder(recorder, recorderRepository)
        }
        // Read back after saving so the update event carries the row as stored.
        val recorderDb = recorderRepository.getRecorderById(recorder.id)
        BaseViewModel2.postEvent(RecorderEvent(recorder = recorderDb))
        BaseViewModel2.postEvent(RecorderChangedEvent())
        isLoading.set(false)
        error(null)
    } catch (e: Exception) {
        isLoading.set(false)
        error(e.localizedMessage)
    }
}
