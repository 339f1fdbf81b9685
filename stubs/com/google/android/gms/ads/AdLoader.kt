// A stand-in for Google Mobile Ads' native AdLoader (play-services-ads), not the real library.
// loadAd reports onAdFailedToLoad (no fill); no native ad is ever handed over.
package com.google.android.gms.ads

import android.content.Context
import com.google.android.gms.ads.nativead.NativeAd

class AdLoader private constructor(private val adListener: AdListener?) {
    var isLoading: Boolean = false
        private set

    fun loadAd(adRequest: AdRequest) {
        NoFill.post { adListener?.onAdFailedToLoad(it) }
    }

    fun loadAds(adRequest: AdRequest, maxNumberOfAds: Int) = loadAd(adRequest)

    class Builder(context: Context, adUnitId: String) {
        private var adListener: AdListener? = null
        fun withAdListener(listener: AdListener): Builder = apply { adListener = listener }
        fun forNativeAd(listener: NativeAd.OnNativeAdLoadedListener): Builder = this
        fun withNativeAdOptions(options: Any?): Builder = this
        fun build(): AdLoader = AdLoader(adListener)
    }
}
