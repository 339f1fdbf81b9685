package app.recorder.detail

import androidx.fragment.app.DialogFragment
import app.extension.setVisible
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.EditRecorderActivity

class UpdateRightTextCoroutine(private val activity: EditRecorderActivity, private val recorder: Recorder, private val fragment: DialogFragment) {

    fun invokeSuspend() {
        // Publishes the cut recorder first, so the name comparison below reads the new value.
        activity.mViewModel.getRecorderLiveData().value = recorder
        val fileName =
            activity.mViewModel.getRecorderLiveData()
                .value?.fileName
        val fileName2 =
            activity.mViewModel.getRecorder()?.fileName
        // The right toolbar text shows only when the live recorder's file name equals the one from
        // getRecorder().
        activity.mBinding.includedToolbar
            .tvRight.setVisible(
            fileName == fileName2,
        )
        fragment.dismiss()
        return
    }
}
