/*
 * Loads the tab's recorder list from the repository in the order set by viewModel.sortType and
 * replaces viewModel.recorderList with it. It then runs AnimationEndListener with onDone on the
 * main dispatcher and clears isLoading. When shouldReload is true, it launches
 * CopyRecorderFilesAction on the given scope over the same list, so missing files are fetched
 * after the list has been filled.
 */
package app.recorder.viewmodel

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.SortOption
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class LoadRecordsAction(
    private val viewModel: RecorderTabViewModel,
    private val recorders2: ArrayList<Recorder>,
    private val shouldReload: Boolean,
    private val onDone: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        val tableHasRecords = viewModel.recorderRepository2.doesTableHaveRecords()
        // isLoading2 is set true only when the table has no rows. This method never resets it;
        // only isLoading is cleared below.
        viewModel.isLoading2.set(!tableHasRecords)
        // FOLDER, FAVORITE and NAME each use their own query; any other sort option falls
        // back to getRecorders.
        val recorderList = when (viewModel.sortType) {
            SortOption.FOLDER -> viewModel.recorderRepository2.getRecordersSortedByFolder(recorders2)
            SortOption.FAVORITE -> viewModel.recorderRepository2.getFavourites(recorders2)
            SortOption.NAME -> RecorderTabViewModel.sortRecorders(viewModel, recorders2)
            else -> viewModel.recorderRepository2.getRecorders(recorders2)
        }
        // Clearing before addAll leaves exactly the new result in the list, with nothing left from
        // an earlier load.
        viewModel.recorderList.clear()
        viewModel.recorderList.addAll(recorderList)
        withContext(Dispatchers.Main) {
            AnimationEndListener(onDone)(this)
        }
        viewModel.isLoading.set(false)
        if (shouldReload) {
            scope.launch {
                CopyRecorderFilesAction(viewModel, recorderList)(this)
            }
        }
    }
}
