/*
 * Builds two callbacks, both named RecorderFavoriteHandler. The first is a row click handler that
 * flips a recording's favorite flag, logs analytics on an add and saves the change through the
 * view model of the host that nm0 reports. The second is for BaseBackgroundActivity screens and
 * receives a Boolean confirmation. When that is true it moves a single selection in the screen's
 * list, refreshes both affected rows and applies the choice. Each cast to a concrete host or
 * activity throws if the caller passes a mismatched type.
 */
package app.listener

import android.view.View
import com.google.android.gms.internal.ads.nm0
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.BackgroundIcon
import com.syleto.recorder.ui.base.activity.BaseBackgroundActivity
import com.syleto.recorder.ui.call.fragment.RecorderSearchDialogFragment
import com.syleto.recorder.ui.call.fragment.RecorderTabFragment
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel
import com.syleto.recorder.ui.setting.activity.BackgroundActivity
import com.syleto.recorder.ui.setting.activity.SoundQualityActivity
import com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel
import com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel
import app.databinding.BackgroundBindingBase
import app.databinding.SoundQualityBinding
import app.analytics.BottomSheetItem
import quality.SelectableItem
import quality.SoundQualityItem

/**
 * The flag is flipped on each click, not when the lambda is built. The branches below read
 * recorder.isFavorite after that flip, so an add is logged when it reads true. Removals are only
 * saved.
 */
fun RecorderFavoriteHandler(position: Int, recorder: Recorder, owner: AdPopupDialog): (View) -> Unit = {
    (owner.items[position] as Recorder).isFavorite = !(owner.items[position] as Recorder).isFavorite
    val n = owner.listener as nm0
    when (n.hostKind) {
        // n.hostKind picks the host: 0 the search dialog, 1 the tab fragment, anything else the
        // folder screen; each saves the change through its own view model.
        0 -> {
            if (recorder.isFavorite) {
                (n.host as RecorderSearchDialogFragment).eventTracker.logScreen("FAVORITE_ADD")
            }
            val fragment = n.host as RecorderSearchDialogFragment
            (fragment.viewModel as RecorderSearchViewModel).updateRecorder(recorder, null)
        }
        1 -> {
            val fragment = n.host as RecorderTabFragment
            // Only the tab fragment logs session use, and it does so on every toggle. The search
            // and folder hosts log a screen instead of events.
            fragment.eventTracker.logSessionUse()
            if (recorder.isFavorite) {
                fragment.eventTracker.logEvent("FAVORITE_ADD")
                fragment.eventTracker.logEvent("HOME_MANAGER_RECORD_FAVORITE_CLICK")
            }
            (fragment.viewModel as RecorderTabViewModel).updateRecorder(recorder, null)
        }
        else -> {
            if (recorder.isFavorite) {
                (n.host as FolderDetailActivity).eventTracker.logScreen("FAVORITE_ADD")
            }
            val activity = n.host as FolderDetailActivity
            (activity.viewModel as FolderDetailViewModel).updateRecorder(recorder, null)
        }
    }
}

/**
 * type 1 means the background screen and any other value the sound quality screen; `it` is the
 * confirmation result.
 */
fun BaseBackgroundActivity<*, *>.RecorderFavoriteHandler(item: BottomSheetItem, position: Int, type: Int): (Boolean) -> Unit = {
    when (type) {
        1 -> {
            val activity = this as BackgroundActivity
            // Logged on every call, before `it` is checked.
            activity.eventTracker.logEvent("BACKGROUND_PREMIUM_SHOW")
            if (it) {
                // The list keeps at most one selected item. Example: row 2 selected, user confirms
                // row 5, so row 2 is cleared and refreshed, then row 5 is marked and refreshed. If
                // none was selected, indexOfFirst gives -1 and only the new row is refreshed.
                val oldPosition =
                    (activity.viewModel as BackgroundViewModel).items.indexOfFirst { element -> (element as BackgroundIcon).isSelected }
                if (oldPosition != -1) {
                    ((activity.viewModel as BackgroundViewModel).items[oldPosition] as BackgroundIcon).isSelected = false
                    (activity.binding as BackgroundBindingBase).rvList.adapter?.notifyItemChanged(oldPosition)
                }
                (item as BackgroundIcon).isSelected = true
                (activity.binding as BackgroundBindingBase).rvList.adapter?.notifyItemChanged(position)
                activity.selectTheme(item)
            }
        }
        else -> {
            // Here the activity cast happens only when `it` is true, unlike the background branch.
            if (it) {
                val activity = this as SoundQualityActivity
                val oldPosition =
                    (activity.viewModel as SoundQualityViewModel).items.indexOfFirst { element -> (element as SoundQualityItem).isSelected }
                if (oldPosition != -1) {
                    ((activity.viewModel as SoundQualityViewModel).items[oldPosition] as SoundQualityItem).isSelected = false
                    (activity.binding as SoundQualityBinding).soundQualityView.recyclerView.adapter?.notifyItemChanged(oldPosition)
                }
                (item as SelectableItem).isSelected = true
                (activity.binding as SoundQualityBinding).soundQualityView.recyclerView.adapter?.notifyItemChanged(position)
                activity.selectQuality(item)
            }
        }
    }
}
