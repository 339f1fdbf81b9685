package app.recorder.playback

import events.RecorderEventType
import events.RecorderEvent

import com.syleto.recorder.model.database.entity.Recorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.DeleteRecorderCoroutine(
    viewModel: RecorderEditViewModel,
    recorder: Recorder,
    onDeleted: () -> Unit
) {
    viewModel.getRecorderRepository().deleteRecorder(recorder)
    // Cleanup runs concurrently; the events below do not wait for it.
    launch { ClearRecorderCoroutine(viewModel, recorder) }
    val eventType =
        if (recorder.deletedAt != null) RecorderEventType.DELETED else RecorderEventType.UPDATED
    viewModel.postEvent(RecorderEvent(eventType, recorder))
    viewModel.postEvent(RecorderChangedEvent())
    viewModel.isLoading.set(false)
    viewModel.launchSuspend(RecorderSuccessAction(onDeleted, 1))
}
