package functional

import com.google.android.gms.ads.AdError
import com.google.android.gms.ads.FullScreenContentCallback

/** Tells [onAdClosed] true when the interstitial was shown and dismissed, false when it could not show. */
class InterAdCallback(val kind: Int, val onAdClosed: (Any?) -> Any?) : FullScreenContentCallback() {
    override fun onAdDismissedFullScreenContent() {
        onAdClosed(true)
    }

    override fun onAdFailedToShowFullScreenContent(adError: AdError) {
        onAdClosed(false)
    }
}
