package app.recorder.viewmodel

import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Asks the repository to update records to premium. It changes no loading flag, posts no events
 * and does not use scope.
 */
internal class UpdatePremiumRecordsAction(
    private val viewModel: RecorderTabViewModel
) {
    suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.recorderRepository.updateRecordsToPremium()
    }
}
