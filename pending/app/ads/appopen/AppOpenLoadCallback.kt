/*
 * Receives the outcome of a load started by AppOpenAdManager.loadAd. It clears that manager's
 * isLoading flag either way and then runs onLoaded.
 */
package app.ads.appopen

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd
import com.applovin.impl.sdk.c.f_2

class AppOpenLoadCallback(
    val manager: AppOpenAdManager,
    val onLoaded: (() -> Unit)?
) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        manager.loadTime = f_2.j()
        this.onLoaded?.invoke()
        Log.d("AppOpenAdManager", "onAdLoaded.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        manager.isLoading = false
        // On failure appOpenAd is left as it was, and onLoaded still runs, so it cannot signal
        // success.
        this.onLoaded?.invoke()
        Log.d(
            "AppOpenAdManager",
            "onAdFailedToLoad: ${loadAdError.message}"
        )
    }
}
