/*
 * Waits 500 ms, then replaces the search results with folders matching the query. Cancellation
 * during the wait skips the query entirely.
 */
package app.folder

import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel
import kotlinx.coroutines.delay

suspend fun searchFolders(
    viewModel: FolderSearchViewModel,
    query: String
) {
    delay(500)
    val newRecorders = viewModel.folderRepository.searchFolders(query)
    viewModel.folders.clear()
    viewModel.folders.addAll(newRecorders)
    viewModel.loading.set(false)
}
