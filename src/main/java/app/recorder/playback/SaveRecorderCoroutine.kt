/*
 * Saves a recorder through the edit view model's repository and posts one RecorderEvent on the
 * default EventBus. It then clears isLoading and passes onSaved to RecorderSuccessAction.
 */
package app.recorder.playback

import base.BaseViewModel2
import events.RecorderEventType
import events.RecorderEvent

import com.syleto.recorder.model.database.entity.Recorder
import org.greenrobot.eventbus.EventBus

suspend fun SaveRecorderCoroutine(
    viewModel: RecorderEditViewModel,
    recorder: Recorder,
    onSaved: () -> Unit
) {
    viewModel.getRecorderRepository().saveRecorder(recorder)
    // A saved recorder carrying deletedAt is announced as DELETED; any other save is announced as
    // UPDATED.
    val eventType =
        if (recorder.deletedAt != null) RecorderEventType.DELETED else RecorderEventType.UPDATED
    EventBus.getDefault().post(RecorderEvent(eventType, recorder))
    viewModel.isLoading.set(false)
    BaseViewModel2.launchSuspend(RecorderSuccessAction(onSaved, 2))
}
