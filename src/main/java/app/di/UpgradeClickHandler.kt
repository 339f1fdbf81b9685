package app.di

import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.syleto.recorder.App
import com.syleto.recorder.model.utils.PremiumResultCallback
import app.premium.listeners.PremiumEventType
import voice.ui.listeners.PremiumOption
import app.callbacks.RecorderActionLambda
import ads3.RewardState
import app.ads.config.AdManagerImpl

/** Handles the option picked in an upgrade prompt. */
class UpgradeClickHandler(
    val app: App,
    val fragmentManager: FragmentManager,
    premiumCallback: PremiumResultCallback,
    val activity: FragmentActivity,
) : (PremiumOption) -> Unit {
    /**
     * This assignment compiles only because PremiumResultCallback is a (Boolean, PremiumOption) ->
     * Unit, so the same callback can be passed to RecorderActionLambda (kind 1) and called directly.
     */
    val callback: (Boolean, PremiumOption) -> Unit = premiumCallback

    override fun invoke(option: PremiumOption) {
        // The first option opens the premium screen, the second the reward ad, any other cancels.
        when (option.ordinal) {
            0 -> {
                // The click is logged before the premium screen is requested, so it is recorded
                // even if the screen is never shown.
                app.eventTracker.logEvent("HOME_RECORDING_UPGRADE_CLICK")
                val eventType: PremiumEventType = PremiumEventType.AT_POPUP_WATCH_VIDEO
                val resultHandler = RecorderActionLambda(1, app, activity, callback) as (Boolean) -> Unit
                app.showPremium(fragmentManager, eventType, resultHandler)
            }
            // Watch a video: the loaded reward ad unlocks the recording once earned; without one a load starts.
            1 -> RewardState.shared.rewardedAd?.show(activity) { callback.invoke(true, PremiumOption.WATCH_VIDEO) } ?: (app.adManager as AdManagerImpl).rewardAd.load()
            else -> callback.invoke(false, PremiumOption.CANCELED)
        }
    }
}
