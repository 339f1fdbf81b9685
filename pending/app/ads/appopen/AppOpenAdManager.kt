/*
 * Holds at most one app-open ad and loads it on demand for showing over a ComeBackActivity. loadAd
 * starts AppOpenAd.load with an AppOpenLoadCallback, which writes the ad, loadTime and isLoading
 * back into these public fields. showAd then attaches its callbacks and shows the ad. isLoading
 * blocks overlapping loads, and isShowing blocks a second show.
 */
package app.ads.appopen

import adcore.AdController
import android.content.Context
import android.util.Log
import com.applovin.impl.sdk.c.f_2
import com.google.android.gms.ads.admanager.AdManagerAdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import config.AdConfig
import app.ads.config.AdConfigData
import appopen.AppOpenFullScreenCallback
import ui.AdDoneCallback

class AppOpenAdManager(
    context: Context,
    val adConfig: AdConfig
) : AdController {
    private companion object {
        private const val LOG_TAG = "AppOpenAdManager"
        private const val AD_TIMEOUT_HOURS: Long = 4
    }

    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    var isShowing = false
    var loadTime: Long = 0

    override fun isAdAvailable(): Boolean {
        // appOpenAd is not cleared here, so an ad whose age (f_2.j() minus loadTime) reaches 4 ×
        // 3600000 = 14,400,000 reads as unavailable while still held.
        return appOpenAd != null && (f_2.j() - loadTime) < AD_TIMEOUT_HOURS * 3600000
    }

    override fun loadAd(context: Context, onLoaded: (() -> Unit)?) {
        // onLoaded runs at once even while another load is in flight, before that load finishes.
        if (isLoading || isAdAvailable()) {
            onLoaded?.invoke()
            return
        }
        isLoading = true
        val request = AdManagerAdRequest.Builder().build()
        // adConfig must be an AdConfigData, or this cast throws ClassCastException.
        AppOpenAd.load(
            context,
            (adConfig as AdConfigData).appOpenAdUnitId,
            request,
            AppOpenLoadCallback(this, onLoaded)
        )
    }

    override fun showAd(activity: ComeBackActivity, onDone: AdDoneCallback) {
        if (isShowing) {
            Log.d(LOG_TAG, "The app open ad is already showing.")
            return
        }
        // With no usable ad, onDone runs right away and a reload starts with no callback.
        if (!isAdAvailable()) {
            Log.d(LOG_TAG, "The app open ad is not ready yet.")
            onDone.onComplete()
            loadAd(activity, null)
            return
        }
        Log.d(LOG_TAG, "Will show ad.")
        appOpenAd!!.fullScreenContentCallback =
            AppOpenFullScreenCallback(this, onDone, activity, 1)
        appOpenAd?.setOnPaidEventListener(
            AdFragmentListener(this, 0)
        )
        // Flagged before show(), so a repeat call during display returns early.
        isShowing = true
        appOpenAd!!.show(activity)
    }
}
