package app.recorder.viewmodel

import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay

/**
 * Waits 500 ms, then searches the view model's current recorders for query. It replaces
 * searchResults with the matches and clears isLoading.
 */
internal class DebouncedSearchAction(
    private val viewModel: RecorderSearchViewModel,
    private val query: String
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        delay(500L)
        // The recorders are read after the delay, so if the list changed during the wait, the
        // newer list is searched.
        val currentRecorders = viewModel.recorderLazy.value
        val results = viewModel.recorderRepository.searchRecorders(query, currentRecorders)
        viewModel.searchResults.clear()
        viewModel.searchResults.addAll(results)
        viewModel.isLoading.set(false)
    }
}
