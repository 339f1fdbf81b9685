// A stand-in for Google Mobile Ads (com.google.android.gms:play-services-ads), not the real library.
// Nothing is ever loaded: every load reports onAdFailedToLoad with a no-fill error.
package com.google.android.gms.ads

import android.os.Handler
import android.os.Looper

open class AdRequest internal constructor() {
    open class Builder {
        open fun build(): AdRequest = AdRequest()
    }

    companion object {
        const val ERROR_CODE_INTERNAL_ERROR = 0
        const val ERROR_CODE_INVALID_REQUEST = 1
        const val ERROR_CODE_NETWORK_ERROR = 2
        const val ERROR_CODE_NO_FILL = 3
        const val MAX_CONTENT_URL_LENGTH = 512
    }
}

open class AdError(val code: Int, val message: String, val domain: String) {
    override fun toString(): String = "{ \"Code\": $code, \"Message\": \"$message\", \"Domain\": \"$domain\" }"
}

class LoadAdError(code: Int, message: String, domain: String) : AdError(code, message, domain) {
    val responseInfo: ResponseInfo? get() = null
}

/** The stand-in's one answer to every load, delivered on the main thread as the real SDK does. */
object NoFill {
    private val handler = Handler(Looper.getMainLooper())
    fun error() = LoadAdError(AdRequest.ERROR_CODE_NO_FILL, "No fill: ads are not available in this build.", "com.google.android.gms.ads")
    fun post(block: (LoadAdError) -> Unit) {
        handler.post { block(error()) }
    }
}

abstract class AdListener {
    open fun onAdClicked() {}
    open fun onAdClosed() {}
    open fun onAdFailedToLoad(error: LoadAdError) {}
    open fun onAdImpression() {}
    open fun onAdLoaded() {}
    open fun onAdOpened() {}
}

abstract class AdLoadCallback<AdT> {
    open fun onAdLoaded(ad: AdT) {}
    open fun onAdFailedToLoad(loadAdError: LoadAdError) {}
}

abstract class FullScreenContentCallback {
    open fun onAdClicked() {}
    open fun onAdDismissedFullScreenContent() {}
    open fun onAdFailedToShowFullScreenContent(adError: AdError) {}
    open fun onAdImpression() {}
    open fun onAdShowedFullScreenContent() {}
}

class AdValue(val precisionType: Int, val currencyCode: String, val valueMicros: Long)

fun interface OnPaidEventListener {
    fun onPaidEvent(adValue: AdValue)
}

fun interface OnUserEarnedRewardListener {
    fun onUserEarnedReward(rewardItem: com.google.android.gms.ads.rewarded.RewardItem)
}

object MobileAds {
    @JvmStatic
    fun initialize(context: android.content.Context) {}

    @JvmStatic
    fun initialize(context: android.content.Context, listener: Any?) {}
}
