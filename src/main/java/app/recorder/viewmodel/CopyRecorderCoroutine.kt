/*
 * Saves a recorder, first renaming it as a numbered copy when it is not deleted and isCopy is set,
 * then runs onDone and posts an UPDATED RecorderEvent, in that order.
 */
package app.recorder.viewmodel

import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel
import events.RecorderEvent
import events.RecorderEventType

public suspend fun CopyRecorderCoroutine(recorder: Recorder, isCopy: Boolean, viewModel: EditRecorderViewModel, onDone: () -> Unit) {
    if (recorder.deletedAt == null && isCopy) {
        // Drop an earlier "(copy N)" part before counting similar names
        val name = if (recorder.name.contains("copy")) {
            // For example, "Memo (copy 2)" is cut at index 5 and trimmed to "Memo", while a name
            // with "copy" but no "(copy" stays whole.
            val index = recorder.name.lastIndexOf("(copy")
            if (index >= 0) recorder.name.substring(0, index).trim() else recorder.name
        } else {
            recorder.name
        }
        // The repository's count for the base name becomes the number in the new name.
        val number = viewModel.recorderRepository.countSimilarNames(name)
        recorder.name = "$name (copy $number)"
    }
    viewModel.recorderRepository.saveRecorder(recorder)

    onDone.invoke()

    val event = RecorderEvent(RecorderEventType.UPDATED, recorder)
    BaseViewModel2.postEvent(event)
}
