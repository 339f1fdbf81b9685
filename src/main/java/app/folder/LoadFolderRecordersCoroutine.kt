/*
 * Fills the detail view model's recorder items from either a category query or a folder query. It
 * replaces the list contents and clears loading when done.
 */
package app.folder

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.RecordingCategory
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel

suspend fun loadFolderRecorders(viewModel: FolderDetailViewModel) {
    // A null value here selects the category path below. A non-null value is used as the folder.
    val folder = viewModel.recorders.value
    val recorderRepository = viewModel.recorderRepository
    var newRecorders = ArrayList<Recorder>()
    if (folder == null) {
        // Without a folder, the recordings come from the chosen category
        val setting = viewModel.settings
        // A null setting matches no branch, so the list ends up empty.
        when (setting) {
            RecordingCategory.SECRET -> {
                newRecorders = recorderRepository.getSecrets()
            }

            RecordingCategory.FAVOURITE -> {
                newRecorders = recorderRepository.getFavourites(
                    listOf(
                        CallType.VOICE,
                        CallType.INCOMING,
                        CallType.OUTGOING
                    )
                )
            }

            RecordingCategory.TRASH -> newRecorders = recorderRepository.getTrash()

            null -> {}
        }
    } else {
        // The value is read again here. If it became null in between, the function returns without
        // replacing the list or clearing loading.
        val currentFolder = viewModel.recorders.value ?: return
        // A folder named exactly "All" (case-sensitive) is queried with getRecorders, which takes
        // no folder id. Any other name is filtered by that folder's id.
        newRecorders = if (currentFolder.name == "All") {
            recorderRepository.getRecorders(
                listOf(
                    CallType.VOICE,
                    CallType.INCOMING,
                    CallType.OUTGOING
                )
            )
        } else {
            recorderRepository.getRecordersByFolderId(
                listOf(
                    CallType.VOICE,
                    CallType.OUTGOING,
                    CallType.INCOMING
                ), currentFolder.id
            )
        }
    }
    // The contents are replaced in place, so the list object held by the view model stays the
    // same.
    viewModel.recorderItems.clear()
    viewModel.recorderItems.addAll(newRecorders)
    viewModel.loading.set(false)
}
