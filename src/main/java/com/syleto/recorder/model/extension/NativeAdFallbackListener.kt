package com.syleto.recorder.model.extension

import adview.AdContainerView
import ads3.AdLoadedListener
import android.content.Context
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.AdLoader
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.LoadAdError
import com.google.android.gms.ads.nativead.NativeAd

/**
 * Listener of a native ad request. When it fails, the ad is asked once more from the Ad Manager
 * unit adxUnitId; when there is no such unit or that request fails too, callback gets null.
 */
class NativeAdFallbackListener(
    private val context: Context,
    private val adView: AdContainerView,
    private val adxUnitId: String?,
    private val callback: (NativeAd?) -> Unit,
) : AdListener() {
    override fun onAdFailedToLoad(error: LoadAdError) {
        if (adxUnitId.isNullOrEmpty()) {
            callback(null)
            return
        }
        AdLoader.Builder(context, adxUnitId)
            .withAdListener(NativeAdFallbackListener(context, adView, null, callback))
            .forNativeAd(AdLoadedListener(adView, callback, 0))
            .build()
            .loadAd(AdRequest.Builder().build())
    }
}
