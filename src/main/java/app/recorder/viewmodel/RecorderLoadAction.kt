package app.recorder.viewmodel

import vd.RecorderActionTask
import base.BaseViewModel2
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel
import kotlinx.coroutines.CoroutineScope

internal class RecorderLoadAction(
    private val viewModel: RecorderDetailViewModel,
    private val onComplete: (() -> Unit)?
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        // When recorderLiveData holds no value, recorder stays null and the task is still launched
        // with it.
        val recorder = viewModel.recorderLiveData.value?.let {
            viewModel.recorderRepository.getRecorderById(it.id)
        }
        BaseViewModel2.launchSuspend { RecorderActionTask(recorder, viewModel, onComplete ?: {}).invoke() }
    }
}
