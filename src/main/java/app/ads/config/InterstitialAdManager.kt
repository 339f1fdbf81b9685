/*
 * Holds at most one loaded Google interstitial. load runs at construction and again after every
 * failed show, dismissal or show failure. isLoading and the held ad stop a second request from
 * starting. show hands the ad out once and passes outcomes to the caller's callback.
 */
package app.ads.config

import android.app.Activity
import android.content.Context
import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback
import com.syleto.recorder.model.model.PreferencesStore
import ads.InterstitialAd
import com.syleto.core.app.AbstractApplication
import com.google.android.gms.ads.interstitial.InterstitialAd as GmsInterstitialAd

/** Keeps one interstitial loaded; premium users get none. */
class InterstitialAdManager(private val context: Context, private val preferencesStore: PreferencesStore) : InterstitialAd {
    /**
     * Null until a load succeeds, and again once show takes the ad, because a shown interstitial
     * can't be shown twice.
     */
    private var ad: GmsInterstitialAd? = null
    /**
     * True between a request and its callback, so repeated load calls don't start parallel
     * requests.
     */
    private var isLoading = false

    init {
        load()
    }

    fun load() {
        // A context whose application isn't an AbstractApplication counts as not premium.
        if (isLoading || ad != null || (context.applicationContext as? AbstractApplication)?.isPremiumUser() == true) return
        // A null unit id returns before isLoading is set, so a later call can try again.
        val unitId = AdsHelper.getInstance(context).interstitialAdsId ?: return
        isLoading = true
        GmsInterstitialAd.load(context, unitId, AdRequest.Builder().build(), object : InterstitialAdLoadCallback() {
            override fun onAdLoaded(ad: GmsInterstitialAd) {
                isLoading = false
                this@InterstitialAdManager.ad = ad
            }

            override fun onAdFailedToLoad(loadAdError: LoadAdError) {
                isLoading = false
                // isLoading is cleared, so the next show call, which finds no ad, starts a new
                // request.
                ad = null
            }
        })
    }

    override fun isLoaded(): Boolean = ad != null

    override fun show(activity: Activity, callback: FullScreenContentCallback) {
        val loaded = ad
        if (loaded == null) {
            callback.onAdFailedToShowFullScreenContent(AdError(0, "The interstitial is not loaded.", "app"))
            load()
            return
        }
        // Cleared before showing, so a second show during display reports failure rather than
        // reusing this ad.
        ad = null
        loaded.fullScreenContentCallback = object : FullScreenContentCallback() {
            override fun onAdDismissedFullScreenContent() {
                callback.onAdDismissedFullScreenContent()
                // The next interstitial starts loading only after this one closes.
                load()
            }

            override fun onAdFailedToShowFullScreenContent(adError: AdError) {
                callback.onAdFailedToShowFullScreenContent(adError)
                load()
            }
        }
        loaded.show(activity)
    }
}
