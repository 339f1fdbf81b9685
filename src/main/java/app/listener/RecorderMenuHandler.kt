/*
 * Builds row callbacks for a recording list. For types 0 to 3 it returns a click handler. Type 2
 * opens a popup menu, and the other types send a VIEW action to the owner's listener. Any other
 * type returns the menu item handler. That handler maps a menu id to a RecordAction and passes it
 * to onRowAction. The one exception is trash deletion, which the handler runs itself.
 */
package app.listener

import android.view.View
import com.google.android.gms.internal.ads.nm0
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.extension.showCustomPopupMenu
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.model.utils.RecorderActions
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.voicerecoder.syleto.R
import app.common.RecorderDeleteCallback
import app.folder.FolderDeleteCallback

/**
 * The result is Any, so callers must cast it: (View) -> Unit for types 0 to 3, (Int) -> Boolean
 * otherwise, as the popup branch does with type 4.
 */
fun RecorderMenuHandler(type: Int, recorder: Recorder, owner: AdPopupDialog): Any {
    if (type in 0..3) {
        return fun(view: View) {
            when (type) {
                0, 1, 3 -> {
                    (owner.listener as nm0).onRowAction(recorder, RecordAction.VIEW)
                }

                2 -> {
                    // Uses owner.menuRes when set, else the default menu. Example: the user picks
                    // moreRename, the type-4 handler maps it to RENAME and calls
                    // onRowAction(recorder, RENAME).
                    view.context.showCustomPopupMenu(
                        view,
                        owner.menuRes ?: R.menu.menu_voice_recorder,
                        RecorderMenuHandler(4, recorder, owner) as (Int?) -> Boolean
                    )
                }

                else -> {
                    (owner.listener as nm0).onRowAction(recorder, RecordAction.VIEW)
                }
            }
        }
    }
    return fun(it: Int): Boolean {
        // An unknown id maps to null, so no action is sent.
        val action = when (it) {
            R.id.moreRename -> RecordAction.RENAME
            R.id.moreEdit -> RecordAction.EDIT
            R.id.moreFolder -> RecordAction.ADD_FOLDER
            R.id.moreDownload -> RecordAction.DOWNLOAD
            R.id.moreSecret -> RecordAction.ADD_SECRET
            R.id.moreShare -> RecordAction.SHARE
            R.id.moreNote -> RecordAction.NOTE
            R.id.moreDelete -> RecordAction.TRASH
            R.id.moreFindRecords -> RecordAction.FIND
            R.id.moreRemove -> RecordAction.REMOVE_SECRET
            R.id.moreRestore -> RecordAction.RESTORE
            // Delete-from-trash is run here rather than through onRowAction; n.hostKind picks the
            // host: 0 does nothing, 1 the tab fragment, anything else the folder screen.
            R.id.moreDeleteTrash -> {
                val n = owner.listener as nm0
                when (n.hostKind) {
                    0 -> {
                    }
                    1 -> {
                        val fragment = n.host as RecorderTabFragment
                        fragment.eventTracker.logSessionUse()
                        RecorderActions.delete(
                            fragment.requireContext(),
                            fragment.childFragmentManager,
                            recorder,
                            RecorderDeleteCallback(fragment, 5, recorder)
                        )
                    }
                    else -> {
                        val activity = n.host as FolderDetailActivity
                        RecorderActions.delete(
                            activity,
                            activity.supportFragmentManager,
                            recorder,
                            FolderDeleteCallback(activity, 1)
                        )
                    }
                }
                // Null keeps the trash deletion from also going through onRowAction.
                null
            }
            else -> null
        }
        if (action != null) {
            (owner.listener as nm0).onRowAction(recorder, action)
        }
        // Returns true for every id, including ones it does not handle, so the menu treats each
        // click as consumed.
        return true
    }
}
