package app.folder

import app.common.RecorderDeleteCallback
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity

/** The folder screen's delete-forever step: the row and the file go (RecorderDeleteCallback). */
class FolderDeleteCallback(private val activity: FolderDetailActivity, private val kind: Int) : (Recorder) -> Unit {
    override fun invoke(item: Recorder) = RecorderDeleteCallback(activity, kind, item).invoke(item)
}
