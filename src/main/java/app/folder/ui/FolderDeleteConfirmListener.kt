/*
 * On a positive click this turns on the view model's loading flag on the calling thread. It then
 * runs deleteFolder for the folder on Dispatchers.IO, while the negative button does nothing.
 */
package app.folder.ui

import androidx.lifecycle.viewModelScope
import app.folder.deleteFolder
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import dialogs.DialogClickListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FolderDeleteConfirmListener(
    val fragment: FolderFragment,
    val folder: Folder
) : DialogClickListener {
    override fun onNegativeClick() {
    }

    override fun onPositiveClick() {
        val viewModel = fragment.viewModel
        val folder = folder
        viewModel.loading.set(true)
        // Launched in viewModelScope, so the deletion is cancelled when the view model is cleared,
        // not when the fragment goes away.
        viewModel.viewModelScope.launch(Dispatchers.IO) {
            deleteFolder(viewModel, folder)
        }
    }

}
