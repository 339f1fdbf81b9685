/*
 * Wraps a native-ad callback so each load result refreshes the container's visibility before
 * reaching the wrapped callback.
 */
package com.syleto.recorder.model.extension

import adview.AdContainerView
import com.google.android.gms.ads.nativead.NativeAd
import com.syleto.recorder.App

class NativeAdLoadedLambda(
    private val adView: AdContainerView,
    private val callback: (NativeAd?) -> Unit
) : (NativeAd?) -> Unit {
    override fun invoke(ad: NativeAd?) {
        // Runs even when the ad is null, so a failed load still updates visibility.
        adView.updateAdVisibility(
            App.instance
                .isPremiumUser()
        )
        callback.invoke(ad)
    }
}
