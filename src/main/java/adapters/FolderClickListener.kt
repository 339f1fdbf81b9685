/*
 * Handles clicks from FolderAdapter rows. Kind 0 opens the folder menu on the clicked view and
 * routes the chosen item to UiCallback: code 6 for a FolderFragment (which also logs session use)
 * and code 7 for a FolderSearchDialogFragment, chosen by the listener's kind. Any other kind
 * treats the tap as folder selection. In edit mode that tap is only forwarded. Otherwise the
 * adapter's items are updated so only the tapped folder is selected, and the two affected rows are
 * redrawn.
 */
package adapters

import android.view.View
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.model.extension.showCustomPopupMenu
import com.syleto.recorder.ui.folder.fragment.FolderFragment
import com.syleto.recorder.ui.folder.fragment.FolderSearchDialogFragment
import com.voicerecoder.syleto.R
import app.ui.action.UiCallback

/**
 * [kind] 0 handles the "more" button, any other value a tap on the folder itself.
 */
class FolderClickListener(val adapter: FolderAdapter, val folder: Folder, val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                // The clicked view anchors the popup menu.
                val view = v!!
                val listener = adapter.listener
                val fragment = listener.fragment

                // The listener kind decides which fragment type the stored fragment is cast to;
                // any other kind opens no menu.
                when (listener.kind) {
                    0 -> {
                        (fragment as FolderFragment).apply {
                            eventTracker.logSessionUse()
                            val popupMenu = requireContext().showCustomPopupMenu(view, R.menu.menu_folder_more) {
                                // A null menu item id is passed on as 0.
                                UiCallback(this, 6, folder).onMenuItemClick(it ?: 0)
                            }
                            // The "All" folder keeps its menu but loses the delete entry.
                            if (folder.name == "All") {
                                popupMenu.menu.findItem(R.id.moreDelete).isVisible = false
                            }
                        }
                    }

                    1 -> {
                        (fragment as FolderSearchDialogFragment).apply {
                            val popupMenu = requireContext().showCustomPopupMenu(view, R.menu.menu_folder_more) {
                                UiCallback(this, 7, folder).onMenuItemClick(it ?: 0)
                            }
                            if (folder.name == "All") {
                                popupMenu.menu.findItem(R.id.moreDelete).isVisible = false
                            }
                        }
                    }
                }
            }

            else -> {
                val isEditMode = adapter.isEditMode
                val previewFolders = adapter.items
                val listener = adapter.listener
                // Both lookups compare against the adapter's current items; the selected index is
                // the first flagged folder.
                val selectedIndex = previewFolders.indexOfFirst { (it as Folder).isSelected }
                val clickedIndex = previewFolders.indexOfFirst { (it as Folder).id == folder.id }

                // In edit mode the tap is forwarded without touching any isSelected flag.
                if (isEditMode) {
                    listener.onFolderClick(folder)
                } else {
                    // Tapping the folder that is already selected does nothing. Example: items
                    // [All (selected), A, B] and a tap on B give selectedIndex 0 and clickedIndex
                    // 2; the loop leaves only B selected.
                    if (!folder.isSelected) {
                        if (selectedIndex != clickedIndex) {
                            for (item in previewFolders) {
                                (item as Folder).isSelected = folder.id == item.id
                            }

                            // Only the old and new selected rows are rebound, followed by the
                            // listener call.
                            adapter.notifyItemChanged(selectedIndex)
                            adapter.notifyItemChanged(clickedIndex)
                            listener.onFolderClick(folder)
                        }
                    }
                }
            }
        }
    }
}
