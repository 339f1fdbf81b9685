package appopen

import ui.AdDoneCallback
import adconfig.AdConfig
import app.ads.config.AdConfigData
import com.syleto.ads.AdController
import android.content.Context
import android.util.Log
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.appopen.AppOpenAd
import com.syleto.recorder.ui.main.activity.ComeBackActivity

/**
 * Loads and shows app open ads.
 */
open class AppOpenAdManager(context: Context, val adConfig: AdConfig) : AdController {

    /** The unit the ad is loaded from. */
    open val adUnitId: String
        get() = (adConfig as AdConfigData).openAppAdsId.orEmpty()

    open fun buildRequest(): AdRequest = AdRequest.Builder().build()


    var appOpenAd: AppOpenAd? = null
    var isLoading = false
    var isShowing = false

    /**
     * Keep track of the time an app open ad is loaded to ensure you don't show an expired ad.
     */
    var loadTime: Long = 0

    // A loaded ad stays usable for four hours.
    override val isAdAvailable: Boolean
        get() {
            // 14400000 is 4 × 60 × 60 × 1000, four hours in milliseconds.
            return appOpenAd != null &&
                    System.currentTimeMillis() - loadTime < 14400000L
        }

    override fun loadAd(context: Context, callback: (() -> Unit)?) {
        // Do not load ad if there is an unused ad or one is already loading.
        if (isLoading || isAdAvailable) {
            // The callback still runs when no load starts, so callers never wait on a load that
            // was skipped.
            callback?.invoke()
            return
        }

        // Set before the asynchronous load so repeat calls return early; AppOpenLoadCallback
        // clears it on success and on failure.
        isLoading = true
        val request = buildRequest()
        AppOpenAd.load(
            context,
            adUnitId,
            request,
            AppOpenLoadCallback(this, callback)
        )
    }

    override fun showAdIfAvailable(activity: ComeBackActivity, callback: AdDoneCallback) {
        // If the app open ad is already showing, do not show the ad again.
        if (isShowing) {
            Log.d("AppOpenAdManager", "The app open ad is already showing.")
            return
        }

        // If the app open ad is not available yet, invoke the callback then load the ad.
        if (!isAdAvailable) {
            Log.d("AppOpenAdManager", "The app open ad is not ready yet.")
            callback.onDone()
            // No callback is passed because the caller was already released by onDone above.
            loadAd(activity, null)
            return
        }
        Log.d("AppOpenAdManager", "Will show ad.")

        // isAdAvailable just confirmed appOpenAd is non-null.
        appOpenAd!!.setFullScreenContentCallback(
            AppOpenFullScreenCallback(
                this,
                callback,
                activity,
                0
            )
        )

        appOpenAd?.setOnPaidEventListener(paidEventListener())
        // Set before show so a second call returns at the isShowing check; the full-screen
        // callback clears it.
        isShowing = true
        appOpenAd!!.show(activity)
    }

    /**
     * Paid events of this ad. The sources name a com.ironsource.sr (kind 29) listener here that is
     * not in the tree, so they are not logged; the Ad Manager twin logs through AdFragmentListener.
     */
    open fun paidEventListener(): OnPaidEventListener = OnPaidEventListener { }
}
