package com.google.android.gms.internal.ads

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.callbacks.RecorderActionLambda
import com.syleto.recorder.App
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.isShowWatchVideo
import com.syleto.recorder.model.model.RecordAction
import com.syleto.recorder.model.utils.RecorderActions
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import vd.RecorderActionTask

/**
 * Row-action listener of the recorder list. hostKind picks the host: 0 the search dialog, 1 the
 * tab fragment, anything else the folder screen. onRowAction runs the action with the host's view
 * model as the save step; after a save, RecorderActionTask (modes 0, 1, 3) sends the change event.
 */
class nm0(@JvmField val host: Any, @JvmField val hostKind: Int) {

    companion object {
        @JvmStatic
        fun isLocked(recorder: Recorder): Boolean = !recorder.isPremium && App.instance.settings.isShowWatchVideo()
    }

    fun onRowAction(recorder: Recorder, rowAction: RecordAction) {
        // A locked recording (past the free quota, not unlocked) opens through the watch-video dialog.
        val action = if (rowAction == RecordAction.VIEW && isLocked(recorder)) RecordAction.WATCH_VIDEO else rowAction
        val after = RecorderActionTask(if (hostKind == 0 || hostKind == 1) hostKind else 3, action, host, recorder)
        // The search dialog and the folder screen save through RecorderActionLambda (kinds 3 and 5);
        // the tab saves first and then runs the task, so the reload it starts sees the change.
        @Suppress("UNCHECKED_CAST")
        val save: (Recorder) -> Unit = when (hostKind) {
            0 -> RecorderActionLambda(3, host, action, recorder) as (Recorder) -> Unit
            1 -> { r -> ((host as RecorderTabFragment).viewModel as RecorderTabViewModel).updateRecorder(r) { after.invoke() } }
            else -> RecorderActionLambda(5, host, action, recorder) as (Recorder) -> Unit
        }
        val activity: FragmentActivity = if (host is Fragment) host.requireActivity() else host as FragmentActivity
        val manager = if (host is Fragment) host.childFragmentManager else activity.supportFragmentManager
        RecorderActions.handleAction(activity, activity, manager, recorder, action, save)
    }
}
