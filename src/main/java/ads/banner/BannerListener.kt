/*
 * Handles banner load events. With kind 0 the target is a BannerAdManager, whose placeholder and
 * container are updated. Other kinds defer to the AdListener defaults, and on failure their target
 * is invoked as a function with null.
 */
package ads.banner

import android.view.View
import biometric.BillingManager
import com.google.android.gms.ads.AdListener
import com.google.android.gms.ads.LoadAdError
import utils.ViewUtils

internal class BannerListener(
    private val target: Any,
    private val kind: Int,
) : AdListener() {
    override fun onAdLoaded() {
        if (kind == 0) {
            val adManager = target as BannerAdManager
            val holderView: View? = adManager.placeholderView
            // Only a placeholder that is currently shown is hidden.
            if (holderView != null && holderView.isShown()) {
                holderView.visibility = View.INVISIBLE
            }
        } else {
            super.onAdLoaded()
        }
    }

    override fun onAdImpression() {
        // Impressions are ignored for kind 0.
        if (kind != 0) {
            super.onAdImpression()
        }
    }

    override fun onAdFailedToLoad(loadAdError: LoadAdError) {
        if (kind == 0) {
            val adManager = target as BannerAdManager
            val admobFirst = adManager.admobFirst
            val adView = adManager.container
            // With admobFirst set, the container is cleared and refreshed. Otherwise the
            // placeholder is shown in its place and the container is hidden, and a premium user's
            // content is kept.
            if (admobFirst) {
                adView.removeAllViews()
                ViewUtils.updateAdContainer(adView, BillingManager.getInstance().isPremiumUser())
            } else {
                if (!BillingManager.getInstance().isPremiumUser()) {
                    adView.removeAllViews()
                }
                val placeholder = adManager.placeholderView
                if (placeholder != null) {
                    placeholder.visibility = View.VISIBLE
                }
                ViewUtils.hideView(adView)
            }
        } else {
            (target as (Any?) -> Any?).invoke(null)
        }
    }
}
