package app.recorder.detail

import androidx.fragment.app.DialogFragment
import com.syleto.recorder.model.extension.showDefaultDialog
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.voicerecoder.syleto.R

/** A cut that gave no file: the progress dialog goes and the error is shown (on Main). */
class CutAudioFailedCoroutine(private val activity: EditRecorderActivity, private val fragment: DialogFragment) {
    fun invokeSuspend() {
        fragment.dismissAllowingStateLoss()
        activity.showDefaultDialog(
            activity.supportFragmentManager,
            activity.getString(R.string.error),
            message = activity.getString(R.string.cut_audio_error),
            positiveTitle = activity.getString(R.string.ok),
            onClickPositive = {}
        )
    }
}
