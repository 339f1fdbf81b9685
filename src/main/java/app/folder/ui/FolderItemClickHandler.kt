/*
 * Handles a tapped Folder according to kind and the fragment passed as a plain Fragment. Kinds 0
 * and 1 open FolderDetailActivity with the folder under the FOLDER extra. Kind 0 also counts the
 * click and logs events first. Any other kind assigns the folder to the recording being edited
 * instead of navigating.
 */
package app.folder.ui

import android.content.Intent
import androidx.fragment.app.Fragment
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.syleto.recorder.ui.voice.fragment.EditRecorderDialogFragment

class FolderItemClickHandler(
    val kind: Int,
    val fragment: Fragment
) {
    fun onFolderClick(folder: Folder) {
        // Each branch casts fragment to the class it expects, so a kind paired with the wrong
        // fragment throws ClassCastException.
        when (kind) {
            0 -> {
                // folderClickCount on the PreferencesSettings held by lazyHelper is incremented
                // before any logging or navigation.
                val fragment = fragment as FolderFragment
                (fragment.lazyHelper.value as PreferencesSettings).folderClickCount++
                fragment.eventTracker.logSessionUse()
                fragment.eventTracker.logShowAdsWhenClickFolderItem()

                val context = fragment.requireContext()
                val intent = Intent(context, FolderDetailActivity::class.java)
                intent.putExtra("FOLDER", folder)
                context.startActivity(intent)
            }
            1 -> {
                val fragment = fragment as FolderSearchDialogFragment
                val context = fragment.requireContext()
                val intent = Intent(context, FolderDetailActivity::class.java)
                intent.putExtra("FOLDER", folder)
                context.startActivity(intent)
            }
            else -> {
                val fragment = fragment as EditRecorderDialogFragment
                // Both logging calls read viewModel.folder and timeClickRecording before the
                // recorder's folderId and title are changed below.
                fragment.eventTracker.logSelectFolderNewlyCreatedRecordingClick(fragment.viewModel.folder)
                fragment.eventTracker.homeRecordFirstSessionFirstFolderClick((fragment.timeClickModel.value as PreferencesSettings).timeClickRecording)
                fragment.viewModel.recorder.folderId = folder.id
                // title takes the folder's id as text, so id 7 gives "7", not the folder's name.
                fragment.viewModel.title = folder.id.toString()
            }
        }
    }

}
