/*
 * Publishes the edited recorder to the view model's live data and toggles the toolbar's right text
 * on whether its file name equals the one from getRecorder(). It then dismisses the progress
 * dialog even if the activity's state is already saved.
 */
package app.recorder.detail

import androidx.fragment.app.DialogFragment
import app.databinding.EditRecorderBinding
import extensions.setVisibleOrGone
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.EditRecorderActivity

class EditRecorderNameUpdater(
    private val activity: EditRecorderActivity,
    private val recorder: Recorder,
    private val fragment: DialogFragment,
) {
    fun update() {
        activity.viewModel.recorderLiveData.value = recorder
        (activity.binding as EditRecorderBinding).includedToolbar.rightText.setVisibleOrGone(activity.viewModel.recorderLiveData.value?.fileName == activity.viewModel.getRecorder()?.fileName)
        fragment.dismissAllowingStateLoss()
    }
}
