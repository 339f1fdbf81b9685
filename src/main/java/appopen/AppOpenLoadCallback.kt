/*
 * Stores the result of an AppOpenAdManager load. On success it keeps the ad and the load time that
 * isAdAvailable measures age against. Both outcomes clear isLoading and run the optional callback.
 */
package appopen

import android.util.Log
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.appopen.AppOpenAd

class AppOpenLoadCallback(val manager: AppOpenAdManager, val onLoaded: (() -> Unit)?) : AppOpenAd.AppOpenAdLoadCallback() {
    override fun onAdLoaded(ad: AppOpenAd) {
        manager.appOpenAd = ad
        manager.isLoading = false
        manager.loadTime = System.currentTimeMillis()

        onLoaded?.invoke()
        Log.d("AppOpenAdManager", "onAdLoaded.")
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        // A failure leaves any previously stored ad unchanged.
        manager.isLoading = false

        onLoaded?.invoke()
        Log.d("AppOpenAdManager", "onAdFailedToLoad: ${loadAdError.message}")
    }
}
