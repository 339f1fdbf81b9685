/*
 * Routes the voice recorder screen's taps and callbacks through one class whose kind picks the
 * branch. Taps open the sort menu or the premium screen, and those screens call back into new
 * instances of kind 1 or 3. Kind 0 syncs the tabs and pager with a recorder mode, kind 1 posts a
 * sort event on the default EventBus, kind 3 follows a premium close with a discount offer, and
 * higher kinds log an offer close.
 */
package voice.ui.listeners

import android.view.View
import event.SortChangedEvent
import org.greenrobot.eventbus.EventBus
import com.syleto.recorder.App
import com.syleto.recorder.model.extension.getColorFromAttr
import com.syleto.recorder.model.extension.showPopupMenu
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.model.model.SortOption
import com.syleto.recorder.ui.voice.fragment.VoiceRecorderFragment
import com.voicerecoder.syleto.R
import app.recorder.voice.RecorderMode

class VoiceRecorderActionLambda(
    val fragment: VoiceRecorderFragment,
    val kind: Int,
) : Function1<Any?, Any?> {

    /**
     * Kind 2 opens the sort menu; every other kind, kind 4 included, counts a premium tap in
     * settings and opens the premium screen, whose result goes to a kind 3 instance.
     */
    fun handleClick(view: View) {
        when (kind) {
            2 -> {
                fragment.eventTracker.logSessionUse()
                fragment.requireContext().showPopupMenu(
                    view = view,
                    menuRes = R.menu.menu_voice_sort,
                    callback = { VoiceRecorderActionLambda(fragment, 1).invoke(it) as Boolean },
                )
            }
            else -> {
                fragment.eventTracker.logSessionUse()
                fragment.eventTracker.logEvent("HOME_PREMIUM_CLICK")
                fragment.eventTracker.logEvent("PREMIUM_HOME_CLICK")
                // This count is read back by kind 3 when the premium screen reports false.
                fragment.settings.timeClickPremiumAtHome += 1
                App.instance.showPremium(
                    fragment.childFragmentManager,
                    callback = { VoiceRecorderActionLambda(fragment, 3).invoke(it) },
                )
            }
        }
    }

    /**
     * Returns true for kind 1 and Unit otherwise; each branch casts p1 to the type its caller
     * sends, so any other type throws ClassCastException.
     */
    override fun invoke(p1: Any?): Any {
        when (kind) {
            0 -> {
                p1 as RecorderMode
                fragment.eventTracker.logSessionUse()
                // VOICE selects page 0 and any other mode page 1, so only page 1 logs the manager
                // events.
                val selectedPosition = when (p1) {
                    RecorderMode.VOICE -> 0
                    else -> 1
                }
                fragment.tabViews.forEachIndexed { index, tab ->
                    tab.isSelected = index == selectedPosition
                    tab.setTextColor(
                        fragment.requireContext().getColorFromAttr(
                            if (index == selectedPosition) R.attr.thirdTextColor else R.attr.titleTextColor,
                        )
                    )
                }
                fragment.binding.pager.setCurrentItem(selectedPosition, false)
                if (selectedPosition == 1) {
                    fragment.eventTracker.logEvent("HOME_MANAGER_CLICK")
                    fragment.eventTracker.logScreen("VOICE_MANAGER_SCREEN")
                }
            }
            1 -> {
                val sortId = (p1 as Number).toInt()
                val option = when (sortId) {
                    R.id.sortFavorites -> SortOption.FAVORITE
                    R.id.sortName -> SortOption.NAME
                    R.id.sortFolder -> SortOption.FOLDER
                    else -> SortOption.DATE
                }
                EventBus.getDefault().post(SortChangedEvent(option, CallType.VOICE))
                return true
            }
            2 -> handleClick(p1 as View)
            3 -> {
                p1 as Boolean
                if (!p1) {
                    fragment.eventTracker.logEvent("HOME_PREMIUM_CLOSE")
                    val timeClick = fragment.settings.timeClickPremiumAtHome
                    // Only even, nonzero counts give true: 4 gives true, while 3 and 0 give false.
                    val bought = timeClick > 0 && timeClick % 2 == 0
                    fragment.eventTracker.logHomePremiumShowTime(bought, timeClick)
                    App.instance.showFirstYearDiscount(
                        fragment.childFragmentManager,
                        bought,
                    )
                }
            }
            4 -> handleClick(p1 as View)
            else -> {
                p1 as Boolean
                fragment.eventTracker.logEvent("HOME_OFFER_CLOSE")
            }
        }
        return Unit
    }
}
