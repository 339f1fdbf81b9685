// A stand-in for AppLovin MAX's MaxAppOpenAd (com.applovin:applovin-sdk), not the real library.
// loadAd reports onAdLoadFailed (no fill) on the main thread; the ad is never ready.
package com.applovin.mediation.ads

import android.content.Context
import android.os.Handler
import android.os.Looper
import com.applovin.mediation.MaxAdListener
import com.applovin.mediation.MaxError
import com.applovin.mediation.MaxErrorCode

class MaxAppOpenAd(val adUnitId: String, context: Context) {
    private var listener: MaxAdListener? = null

    val isReady: Boolean get() = false

    fun setListener(listener: MaxAdListener?) {
        this.listener = listener
    }

    fun loadAd() {
        Handler(Looper.getMainLooper()).post {
            listener?.onAdLoadFailed(adUnitId, object : MaxError {
                override val code = MaxErrorCode.NO_FILL
                override val message = "No fill: ads are not available in this build."
            })
        }
    }

    fun showAd() {}

    fun destroy() {
        listener = null
    }
}
