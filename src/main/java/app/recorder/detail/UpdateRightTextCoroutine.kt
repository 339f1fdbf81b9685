/*
 * Publishes the recorder as the view model's current value and dismisses the dialog. The toolbar's
 * right text is shown only when the current file name equals that of getRecorder().
 */
package app.recorder.detail

import androidx.fragment.app.DialogFragment
import viewext.setVisible
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.EditRecorderActivity

class UpdateRightTextCoroutine(private val activity: EditRecorderActivity, private val recorder: Recorder, private val fragment: DialogFragment) {

    /**
     * Although named like a suspend step, this is an ordinary function that sets a LiveData value
     * and touches views, so it must run on the main thread, as CutAudioCoroutine ensures.
     */
    fun invokeSuspend() {
        activity.viewModel.getRecorderLiveData().value = recorder
        val fileName =
            activity.viewModel.getRecorderLiveData()
                .value?.fileName
        val fileName2 =
            activity.viewModel.getRecorder()?.fileName
        activity.binding.includedToolbar
            .rightText.setVisible(
            fileName == fileName2,
        )
        fragment.dismiss()
        return
    }
}
