package ads2

import android.app.Activity
import android.content.Context
import androidx.fragment.app.FragmentActivity
import adconfig.AdConfig
import ads.AdController
import ads.ResultCallback
import app.ads.appopen.AdFragmentListener
import com.google.ads.mediation.d_2
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.interstitial.InterstitialAd
import app.ads.config.AdConfigData

class InterstitialAdImpl(
    private val context: Context,
    private val adConfig: AdConfig
) : AdController {
    var shown: Boolean = false
    var ad: InterstitialAd? = null

    override val isReady: Boolean get() = ad != null

    /**
     * This only loads an ad. The callback gets true or false from the load result, and showing
     * happens in showAdWithCallback.
     */
    override fun showAd(activity: FragmentActivity, callback: ((Boolean) -> Unit)?) {
        val adRequest = AdRequest.Builder().build()
        InterstitialAd.load(
            context,
            (adConfig as AdConfigData).interstitialAdUnitId,
            adRequest,
            InterstitialLoadCallback(this, callback)
        )
    }

    override val isShowing: Boolean get() = shown

    override fun showAdWithCallback(activity: Activity, callback: ((Boolean) -> Unit)?) {
        val resultCallback = callback as ResultCallback?
        if (ad == null) {
            resultCallback!!.invoke(false)
            return
        }
        ad?.fullScreenContentCallback = d_2(this, resultCallback, 1)
        ad?.onPaidEventListener = AdFragmentListener(this, 1)

        ad?.show(activity)
    }
}
