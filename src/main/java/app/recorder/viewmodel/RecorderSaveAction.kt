package app.recorder.viewmodel

import base.BaseViewModel2
import events.RecorderEvent

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the recorder and posts a RecorderEvent for it. It then chooses which callback to call from
 * the recorder's own fields, not from any result of the save.
 */
internal class RecorderSaveAction(
    private val viewModel: RecorderDetailViewModel,
    private val recorder: Recorder,
    private val onFailure: (() -> Unit)?,
    private val onSuccess: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.recorderRepository.saveRecorder(recorder)
        BaseViewModel2.postEvent(RecorderEvent(recorder = recorder))
        // Success needs deletedAt to be null and isSecret to be false. A deleted or secret
        // recorder still gets saved and posted, but goes to onFailure. isLoading is cleared after
        // onSuccess but before onFailure.
        if (recorder.deletedAt == null && !recorder.isSecret) {
            onSuccess?.invoke()
            viewModel.isLoading.set(false)
        } else {
            viewModel.isLoading.set(false)
            onFailure?.invoke()
        }
    }
}
