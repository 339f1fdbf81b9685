/*
 * Wraps one MaxAppOpenAd and keeps one pending callback for a load and one for a show. loadAd
 * starts a single load and stores its callback. showAdIfAvailable either shows a ready ad or
 * reports at once that none is there. The MAX listener methods below end each step. A load that
 * succeeds or fails clears isLoading and runs the stored load callback. A hidden ad, or one that
 * fails to display, runs the stored show callback.
 */
package applovin

import adconfig.AdConfig
import android.content.Context
import com.applovin.mediation.MaxAd
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.ads.MaxAppOpenAd
import com.syleto.ads.AdController
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import ui.AdDoneCallback

/** Loads and shows the AppLovin MAX app-open ad. */
class AppLovinAppOpenAdManager(context: Context, val adConfig: AdConfig) : AdController, MaxAdListener {
    private val appOpenAd = MaxAppOpenAd("", context).also { it.setListener(this) }
    private var onLoaded: (() -> Unit)? = null
    private var onShown: AdDoneCallback? = null
    private var isLoading = false

    override val isAdAvailable: Boolean
        get() = appOpenAd.isReady

    override fun loadAd(context: Context, callback: (() -> Unit)?) {
        // A request made while a load runs, or while an ad is ready, gets its callback at once;
        // only the first caller's callback waits for the load to end.
        if (isLoading || isAdAvailable) {
            callback?.invoke()
            return
        }
        isLoading = true
        onLoaded = callback
        appOpenAd.loadAd()
    }

    override fun showAdIfAvailable(activity: ComeBackActivity, callback: AdDoneCallback) {
        if (!isAdAvailable) {
            callback.onDone()
            // Reports that there is no ad first, then starts a load with no callback, so a ready
            // ad can be there for a later show.
            loadAd(activity, null)
            return
        }
        onShown = callback
        appOpenAd.showAd()
    }

    private fun loadEnded() {
        isLoading = false
        onLoaded?.invoke()
        // Cleared after the call, so one load runs its callback at most once even if both listener
        // methods fire.
        onLoaded = null
    }

    private fun shown() {
        onShown?.onDone()
        onShown = null
    }

    override fun onAdLoaded(ad: MaxAd) = loadEnded()
    override fun onAdLoadFailed(adUnitId: String, error: MaxError) = loadEnded()
    override fun onAdDisplayed(ad: MaxAd) {}
    override fun onAdClicked(ad: MaxAd) {}
    override fun onAdHidden(ad: MaxAd) = shown()
    override fun onAdDisplayFailed(ad: MaxAd, error: MaxError) = shown()
}
