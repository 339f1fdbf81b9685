/*
 * Deletes a recorder from the repository, starts group cleanup as a child of the receiver scope,
 * then posts change events and clears the loading flag.
 */
package app.folder

import base.BaseViewModel2
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel
import event.RecorderChangedEvent
import event.RecorderListChangedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

suspend fun CoroutineScope.deleteRecorder(
    viewModel: FolderDetailViewModel,
    recorder: Recorder
) {
    viewModel.recorderRepository.deleteRecorder(recorder)
    // This job is not awaited, so the events fire and loading clears while it may still be
    // running.
    launch { viewModel.deleteRecorderInGroups(recorder) }
    BaseViewModel2.postEvent(RecorderListChangedEvent())
    BaseViewModel2.postEvent(RecorderChangedEvent())
    viewModel.loading.set(false)
}
