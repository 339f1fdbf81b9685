package app.recorder.detail

import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.activity.EditRecorderActivity
import com.syleto.recorder.ui.call.fragment.CutSucceedDialogFragment

/** The cut-succeeded dialog's link back to the cut screen: the dialog, the cut recording and the screen. */
class EditRecorderNavigator(
    val fragment: CutSucceedDialogFragment,
    val recorder: Recorder,
    val activity: EditRecorderActivity,
)
