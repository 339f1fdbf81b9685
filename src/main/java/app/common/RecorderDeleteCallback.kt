/*
 * Deletes one recording for good when invoked: kind picks which host screen to cast, that screen's
 * view model supplies the recorder repository, and a coroutine on the IO dispatcher removes the
 * database row, then the recording's file, then posts a RecorderChangedEvent. The item given to
 * invoke is the one deleted.
 */
package app.common

import androidx.lifecycle.viewModelScope
import base.BaseViewModel2
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel
import event.RecorderChangedEvent
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Delete forever: removes the recording's row and its file. kind 5 runs in the tab fragment's
 * view model, any other kind in the folder screen's.
 */
class RecorderDeleteCallback(private val host: Any, private val kind: Int, private val recorder: Recorder?) : (Recorder) -> Unit {
    override fun invoke(item: Recorder) {
        // The host must be of the type that kind names; a host of the other type throws
        // ClassCastException here, before anything is deleted.
        val viewModel = if (kind == 5) (host as RecorderTabFragment).viewModel as RecorderTabViewModel
        else (host as FolderDetailActivity).viewModel as FolderDetailViewModel
        val repository = if (viewModel is RecorderTabViewModel) viewModel.recorderRepository else (viewModel as FolderDetailViewModel).recorderRepository
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            repository.deleteRecorder(item)
            item.getFile(App.instance).delete()
            BaseViewModel2.postEvent(RecorderChangedEvent())
        }
    }
}
