/*
 * When a native ad arrives, the listener applies a fresh TemplateStyle and the ad to the container
 * view, then passes the ad to completionBlock. If either call throws, it passes null instead. Both
 * branches of `type` run the same steps.
 */
package ads3

import adview.AdContainerView
import adview.TemplateStyle
import com.google.android.gms.ads.nativead.NativeAd

class AdLoadedListener(val adView: AdContainerView, val completionBlock: (NativeAd?) -> Unit, val type: Int) : NativeAd.OnNativeAdLoadedListener {

    override fun onNativeAdLoaded(nativeAd: NativeAd) {
        when (type) {
            0 -> {
                var ad: NativeAd? = nativeAd
                try {
                    adView.setStyles(TemplateStyle())
                    adView.setNativeAd(nativeAd)
                } catch (e: Exception) {
                    // completionBlock still runs after a failure, so the caller gets one call for
                    // each loaded ad.
                    ad = null
                }
                completionBlock(ad)
            }
            else -> {
                var ad: NativeAd? = nativeAd
                try {
                    adView.setStyles(TemplateStyle())
                    adView.setNativeAd(nativeAd)
                } catch (e: Exception) {
                    ad = null
                }
                completionBlock(ad)
            }
        }
    }
}
