package app.recorder.viewmodel

import base.BaseViewModel2
import events.RecorderEvent

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Saves the recorder, posts a RecorderEvent for it and calls onDone, with no check on the
 * recorder's state.
 */
internal class RecorderSearchSaveAction(
    private val viewModel: RecorderSearchViewModel,
    private val recorder: Recorder,
    private val onDone: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.recorderRepository.saveRecorder(recorder)
        BaseViewModel2.postEvent(RecorderEvent(recorder = recorder))
        onDone?.invoke()
        // isLoading is cleared only after onDone has returned. The scope argument is not used.
        viewModel.isLoading.set(false)
    }
}
