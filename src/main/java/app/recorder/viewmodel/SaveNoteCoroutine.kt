package app.recorder.viewmodel

import actions.SaveNoteAction
import base.BaseViewModel2
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import events.RecorderEvent
import org.greenrobot.eventbus.EventBus

/**
 * Saves the note view model's recorder and notifies listeners, unless a voice recorder's name is
 * already used by another record.
 */
public suspend fun SaveNoteCoroutine(viewModel: NoteViewModel, onDone: (Any?) -> Unit) {
    val recorder = viewModel.recorder ?: return
    if (recorder.type == CallType.VOICE) {
        val found = viewModel.recorderRepository.getRecorderByName(recorder.name)
        // A same-named match with a different id stops the save: loading is cleared and
        // SaveNoteAction with kind 3 takes over onDone.
        if (found != null && found.id != recorder.id) {
            viewModel.isLoading.set(false)
            BaseViewModel2.launchSuspend(SaveNoteAction(onDone, 3, viewModel))
            return
        }
    }
    // The recorder is read again from the view model here, not taken from the local value.
    viewModel.recorder?.let {
        viewModel.recorderRepository.saveRecorder(it)
    }

    viewModel.isLoading.set(false)
    // Tell subscribers that the recorder was updated
    EventBus.getDefault().post(RecorderEvent(recorder = viewModel.recorder))
    // onDone gets null in a new launch, after the event is posted.
    BaseViewModel2.launchSuspend { InvokeCallbackAction(0, onDone)() }
}
