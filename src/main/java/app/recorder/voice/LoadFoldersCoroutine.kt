package app.recorder.voice

import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel

/**
 * Loads the folders, marks the folder of the current recorder as selected,
 * moves the "Work" folder to the top and appends an empty placeholder folder.
 */
suspend fun EditRecorderViewModel.loadFolders() {
    val list = folderRepository.getFolders()

    list.removeIf(FolderExclusionFilter())
    list.forEach {
        it.isSelected = recorder.folderId == it.id
    }

    // Only the first folder named "Work" moves, and it goes to index 0, ahead of every other
    // folder.
    list.filter { it.name == "Work" }
        .firstOrNull()?.let { folder ->
            list.remove(folder)
            list.add(0, folder)
        }
    // Appended after the reorder, so the empty placeholder always ends up last.
    list.add(Folder())

    observableList.clear()
    observableList.addAll(list)
    isLoading.set(false)
}
