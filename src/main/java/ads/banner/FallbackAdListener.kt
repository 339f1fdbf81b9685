/*
 * Reacts to loads of the AdManager banner views. A successful load hides a shown placeholder, and
 * a failure either retries through loadBanner or gives up by showing the placeholder.
 */
package ads.banner

import android.view.View
import biometric.BillingManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import utils.ViewUtils

internal class FallbackAdListener(
    private val banner: BannerAdManager,
    private val useFallback: Boolean
) : AdListener() {
    override fun onAdLoaded() {
        banner.placeholderView?.takeIf { it.isShown }?.let { view ->
            ViewUtils.hideView(view)
        }
    }

    override fun onAdImpression() {}

    override fun onAdFailedToLoad(error: LoadAdError) {
        if (banner.admobFirst) {
            // With the fallback flag set, the retry goes to the standard-size AdMob view;
            // otherwise the banner area is abandoned.
            if (useFallback) {
                banner.useAdaptive = false
                banner.loadBanner()
            } else {
                if (!BillingManager.getInstance().isPremiumUser()) {
                    banner.container.removeAllViews()
                }
                banner.placeholderView?.visibility = View.VISIBLE
                ViewUtils.hideView(banner.container)
            }
        } else {
            banner.loadBanner()
        }
    }
}
