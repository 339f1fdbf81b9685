/*
 * Handles the two navigation buttons of a FolderFragment, logging a session use for both. Kind 0
 * also logs a create click and opens ModifyFolderFragment built with null; otherwise a search
 * dialog opens.
 */
package app.folder.ui

import android.view.View
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.folder.fragment.ModifyFolderFragment
import extensions.show

class FolderNavigationClickListener(
    val fragment: FolderFragment,
    val kind: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        when (kind) {
            0 -> {
                fragment.eventTracker.logEvent("FOLDER_NAVIGATION_CREATE_CLICK")
                fragment.eventTracker.logSessionUse()
                // Both dialogs are shown on childFragmentManager, so they belong to FolderFragment
                // rather than to its activity.
                ModifyFolderFragment.newInstance(
                    null
                ).show(
                    fragment.childFragmentManager
                )
            }
            else -> {
                fragment.eventTracker.logSessionUse()
                // Any kind other than 0 opens search limited to voice recordings.
                RecorderSearchDialogFragment.newInstance(
                    arrayListOf(CallType.VOICE)
                ).show(
                    fragment.childFragmentManager
                )
            }
        }
    }

}
