/*
 * Receives the outcome of a load started by InterstitialAdImpl.showAd. It writes the ad into that
 * instance, or null on failure, and passes true or false to the caller's optional callback.
 */
package ads2

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback

class InterstitialLoadCallback(
    private val impl: InterstitialAdImpl,
    private val callback: ((Boolean) -> Unit)?
) : InterstitialAdLoadCallback() {
    override fun onAdFailedToLoad(adError: LoadAdError) {
        // Clearing the field keeps isReady false after a failed load, even if an earlier ad was
        // stored.
        impl.ad = null
        Log.d("BaseInterstitialAdImpl", "domain: ${adError.domain}, code: ${adError.code}, message: ${adError.message}")
        callback?.invoke(false)
    }

    override fun onAdLoaded(ad: InterstitialAd) {
        impl.ad = ad
        callback?.invoke(true)
    }
}
