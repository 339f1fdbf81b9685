/*
 * Saves a recorder, announces a list change and runs the optional callback. Only then does it
 * clear the loading flag, so the callback still sees loading set.
 */
package app.folder

import base.BaseViewModel2
import event.RecorderListChangedEvent
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel

suspend fun saveRecorder(
    viewModel: FolderDetailViewModel,
    recorder: Recorder,
    callback: (() -> Unit)?
) {
    viewModel.recorderRepository.saveRecorder(recorder)
    BaseViewModel2.postEvent(RecorderListChangedEvent())
    callback?.invoke()
    viewModel.loading.set(false)
}
