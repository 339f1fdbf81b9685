/*
 * Loads and displays a Google Mobile Ads interstitial behind the AdController interface. showAd
 * builds a request and starts an asynchronous load. InterstitialLoadCallback then stores the
 * result in the shared ad field and reports success. showAdWithCallback displays whatever ad that
 * field holds, so it only shows something after a successful load. isReady is true exactly while
 * the field is non-null.
 */
package ads2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import adconfig.AdConfig
import ads.AdController
import app.ads.appopen.AdFragmentListener
import functional.InterAdCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.config.AdConfigData

open class InterstitialAdImpl(
    private val context: Context,
    val adConfig: AdConfig
) : AdController {
    var shown: Boolean = false
    var ad: InterstitialAd? = null

    override fun isReady(): Boolean = ad != null

    /** The unit the ad is loaded from. */
    open val adUnitId: String
        get() = (adConfig as AdConfigData).interstitialAdsId.orEmpty()

    open fun buildRequest(): AdRequest = AdRequest.Builder().build()

    /**
     * Despite its name, this only loads: the callback gets true or false once loading ends, and
     * nothing is shown yet.
     */
    override fun showAd(activity: FragmentActivity, callback: ((Boolean) -> Unit)?) {
        val adRequest = buildRequest()
        InterstitialAd.load(
            context,
            adUnitId,
            adRequest,
            InterstitialLoadCallback(this, callback)
        )
    }

    override fun isShowing(): Boolean = shown

    override fun showAdWithCallback(activity: Activity, callback: ((Boolean) -> Unit)?) {
        if (ad == null) {
            callback?.invoke(false)
            return
        }
        // Listeners are attached before show so that full-screen and paid events from this display
        // reach them.
        ad?.fullScreenContentCallback = InterAdCallback(1) { shown -> callback?.invoke(shown as Boolean) }
        ad?.onPaidEventListener = paidEventListener()

        ad?.show(activity)
    }

    open fun paidEventListener(): AdFragmentListener = AdFragmentListener(this, 1)
}
