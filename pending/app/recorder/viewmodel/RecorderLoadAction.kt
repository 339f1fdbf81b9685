package app.recorder.viewmodel

import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class RecorderLoadAction(
    private val viewModel: RecorderDetailViewModel,
    private val onComplete: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When recorderNameLazy holds no value, recorder stays null and the task is still launched
        // with it.
        val recorder = viewModel.recorderNameLazy.value?.let {
            viewModel.recorderRepository.getRecorderById(it.id)
        }
        viewModel.launchSuspend(RecorderActionTask(recorder, viewModel, onComplete))
    }
}
