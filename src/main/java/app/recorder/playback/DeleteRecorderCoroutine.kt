/*
 * Deletes a recorder through the edit view model's repository and starts ClearRecorderCoroutine
 * alongside. It then posts a RecorderEvent and a RecorderChangedEvent, clears isLoading and
 * finally passes onDeleted to RecorderSuccessAction.
 */
package app.recorder.playback

import base.BaseViewModel2
import events.RecorderEventType
import events.RecorderEvent
import event.RecorderChangedEvent

import com.syleto.recorder.model.database.entity.Recorder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.DeleteRecorderCoroutine(
    viewModel: RecorderEditViewModel,
    recorder: Recorder,
    onDeleted: () -> Unit
) {
    viewModel.getRecorderRepository().deleteRecorder(recorder)
    // This is a child of the caller's scope and is not awaited, so the events below may be posted
    // before it finishes.
    launch { ClearRecorderCoroutine(viewModel, recorder) }
    // A recorder carrying deletedAt is announced as DELETED; otherwise the same deletion is
    // announced as UPDATED.
    val eventType =
        if (recorder.deletedAt != null) RecorderEventType.DELETED else RecorderEventType.UPDATED
    BaseViewModel2.postEvent(RecorderEvent(eventType, recorder))
    BaseViewModel2.postEvent(RecorderChangedEvent())
    viewModel.isLoading.set(false)
    BaseViewModel2.launchSuspend(RecorderSuccessAction(onDeleted, 1))
}
