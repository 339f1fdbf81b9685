/*
 * Reacts to the full-screen lifecycle of an app open ad shown by either manager, with mode
 * choosing which manager type the controller is cast to. On failure to show, or on dismissal, it
 * clears the manager's ad and showing flag, tells the caller it is done, then starts the next load
 * with the stored activity. The ad is cleared before loadAd runs. For AppOpenAdManager, this makes
 * isAdAvailable false so a new load is not skipped.
 */
package appopen

import ui.AdDoneCallback
import com.syleto.ads.AdController
import android.app.Activity
import android.util.Log
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import secondary.SecondaryAppOpenAdManager

/**
 * [mode] 0 serves an [AppOpenAdManager], any other value a [SecondaryAppOpenAdManager].
 */
class AppOpenFullScreenCallback(
    val controller: AdController,
    val callback: AdDoneCallback,
    activity: ComeBackActivity,
    val mode: Int
) : FullScreenContentCallback() {
    /**
     * Stored as an Activity so it can be passed as the Context for the reload.
     */
    val activity: Activity = activity

    /**
     * After a failed show the same cleanup runs as after dismissal: the flow continues and a fresh
     * ad is requested.
     */
    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        when (mode) {
            0 -> {
                val manager = controller as AppOpenAdManager
                manager.appOpenAd = null
                manager.isShowing = false

                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: ${adError.message}")
                callback.onDone()

                // The reload passes no callback; AppOpenAdManager still skips it if a load is
                // already running.
                manager.loadAd(activity, null)
            }

            else -> {
                val manager = controller as SecondaryAppOpenAdManager
                manager.appOpenAd = null
                manager.isShowing = false

                Log.d("AppOpenAdManager", "onAdFailedToShowFullScreenContent: ${adError.message}")
                callback.onDone()

                manager.loadAd(activity, null)
            }
        }
    }

    /**
     * Only logs; isShowing was already set before show was called.
     */
    override fun onAdShowedFullScreenContent() {
        Log.d("AppOpenAdManager", "onAdShowedFullScreenContent.")
        val adConfig = when (mode) {
            0 -> (controller as AppOpenAdManager).adConfig
            else -> (controller as SecondaryAppOpenAdManager).adConfig
        }
    }

    /**
     * Setting isShowing back to false lets showAdIfAvailable try again on the next call.
     */
    override fun onAdDismissedFullScreenContent() {
        when (mode) {
            0 -> {
                val manager = controller as AppOpenAdManager
                manager.appOpenAd = null
                manager.isShowing = false

                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.")
                callback.onDone()

                manager.loadAd(activity, null)
            }

            else -> {
                val manager = controller as SecondaryAppOpenAdManager
                manager.appOpenAd = null
                manager.isShowing = false

                Log.d("AppOpenAdManager", "onAdDismissedFullScreenContent.")
                callback.onDone()

                manager.loadAd(activity, null)
            }
        }
    }
}
