// A stand-in for AppLovin MAX (com.applovin:applovin-sdk), not the real library.
// Nothing is ever loaded: every load reports onAdLoadFailed with a no-fill error.
package com.applovin.mediation

interface MaxAd {
    val adUnitId: String
    val networkName: String
    val revenue: Double
}

interface MaxError {
    val code: Int
    val message: String
}

interface MaxAdListener {
    fun onAdLoaded(ad: MaxAd)
    fun onAdDisplayed(ad: MaxAd)
    fun onAdHidden(ad: MaxAd)
    fun onAdClicked(ad: MaxAd)
    fun onAdLoadFailed(adUnitId: String, error: MaxError)
    fun onAdDisplayFailed(ad: MaxAd, error: MaxError)
}

object MaxErrorCode {
    const val NO_FILL = 204
}
