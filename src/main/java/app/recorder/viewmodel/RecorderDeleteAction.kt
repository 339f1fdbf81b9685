package app.recorder.viewmodel

import base.BaseViewModel2
import events.RecorderEvent
import event.RecorderChangedEvent

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Deletes the recorder through the repository and launches RecordingStateEvent on the given scope.
 * It then posts RecorderEvent and RecorderChangedEvent, clears isLoading and calls onDone.
 */
internal class RecorderDeleteAction(
    private val viewModel: RecorderDetailViewModel,
    private val recorder: Recorder,
    private val onDone: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.recorderRepository.deleteRecorder(recorder)
        // This is launched and not awaited, so the events, the isLoading reset and onDone may all
        // run before RecordingStateEvent finishes.
        scope.launch { RecordingStateEvent(viewModel, recorder)(this) }
        BaseViewModel2.postEvent(RecorderEvent(recorder = recorder))
        BaseViewModel2.postEvent(RecorderChangedEvent())
        viewModel.isLoading.set(false)
        onDone?.invoke()
    }
}
