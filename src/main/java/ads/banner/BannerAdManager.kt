/*
 * Builds and loads a banner ad into a container, choosing an inline adaptive or fixed AdSize from
 * bannerSize and the available width. Each view kind is created lazily once and then reused.
 * loadBanner clears the container, requests an ad for non-premium users and adds the current view.
 * BannerListener and FallbackAdListener call back into this manager: they read admobFirst,
 * container and placeholderView, and FallbackAdListener can switch useAdaptive off and reload.
 */
package ads.banner

import android.content.Context
import android.content.res.Resources
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.appcompat.widget.LinearLayoutCompat
import app.ads.config.AdsHelper
import biometric.BillingManager
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.BaseAdView
import com.google.android.gms.ads.admanager.AdManagerAdView
import utils.ViewUtils

/**
 * Manages a banner ad with support for adaptive sizing.
 */
class BannerAdManager(
    private val context: Context,
    val container: LinearLayoutCompat,
    private val adMobId: String,
    val bannerSize: AdSize2
) {
    val placeholderView: View? = null
    val maxWidth: Int? = null
    /**
     * Chooses between the adaptive and standard AdMob view in getCurrentAdView; FallbackAdListener
     * sets it to false before reloading.
     */
    var useAdaptive = true
    /**
     * Read by both listeners on a failed load to decide how the container and placeholder are
     * reset.
     */
    var admobFirst = true

    /**
     * Each lazy view is built once, on first access, so its size is fixed by the margins and width
     * seen at that moment.
     */
    private val standardAdView by lazy { createAdView(false) }
    private val adaptiveAdView by lazy { createAdView(true) }
    private val standardAdManagerView by lazy { createAdManagerView(false) }
    private val adaptiveAdManagerView by lazy { createAdManagerView(true) }

    companion object {
        /**
         * Sets the flag and reloads at once, so the next failure is handled under the new mode.
         */
        fun enableAdmobFirst(adsManager: BannerAdManager) {
            adsManager.admobFirst = true
            Log.d("isLoadAdmobFirst", "isLoadAdmobFirst = ${true}")
            adsManager.loadBanner()
        }
    }

    /** Returns the appropriate AdSize (standard or adaptive). */
    private fun getAdSize(isAdaptive: Boolean): AdSize {
        if (isAdaptive) {
            // Adaptive height by AdSize2
            val heightDp = when (bannerSize) {
                AdSize2.LARGE -> 260
                AdSize2.MEDIUM -> 120
                else -> 50
            }
            // Width: the fixed max width if positive, otherwise the screen width, minus the container's horizontal margins, converted to dp
            val baseWidth = maxWidth?.takeIf { it > 0 } ?: context.resources.displayMetrics.widthPixels
            // Only MarginLayoutParams carry margins; any other layout params count as zero.
            val horizontalMargins = container.layoutParams.let { lp ->
                when (lp) {
                    is ViewGroup.MarginLayoutParams -> lp.marginStart + lp.marginEnd
                    else -> 0
                }
            }
            val availableWidth = baseWidth - horizontalMargins
            // Density comes from system resources, not the context. Example: a 1080 px screen with
            // 32 + 32 px margins leaves 1016 px; at density 2.75 that is 369 dp, so MEDIUM asks
            // for an inline adaptive 369 x 120 banner.
            val widthDp = (availableWidth / Resources.getSystem().displayMetrics.density).toInt()
            return AdSize.getInlineAdaptiveBannerAdSize(widthDp, heightDp)
        }

        // MEDIUM maps to LARGE_BANNER and LARGE to MEDIUM_RECTANGLE; any other value gets BANNER.
        return when (bannerSize) {
            AdSize2.MEDIUM -> AdSize.LARGE_BANNER
            AdSize2.LARGE -> AdSize.MEDIUM_RECTANGLE
            else -> AdSize.BANNER
        }
    }

    /** Creates an AdMob banner view. */
    private fun createAdView(isAdaptive: Boolean): AdView =
        AdView(context).apply {
            setAdSize(getAdSize(isAdaptive))
            adUnitId = adMobId
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            // Kind 0 makes BannerListener treat its target as this manager.
            adListener = BannerListener(this@BannerAdManager, 0)
        }

    private fun createAdManagerView(isAdaptive: Boolean): AdManagerAdView {
        return AdManagerAdView(context).apply {
            setAdSize(getAdSize(isAdaptive))
            // The unit id comes from AdsHelper rather than adMobId, and failures go to
            // FallbackAdListener with isAdaptive as its fallback flag.
            adUnitId = AdsHelper.getInstance(context).adxBannerAdId.orEmpty()
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
            adListener = FallbackAdListener(this@BannerAdManager, isAdaptive)
        }
    }

    private fun getCurrentAdView(): com.google.android.gms.ads.AdView {
        return if (useAdaptive) adaptiveAdView else standardAdView
    }

    /** The AdMob view loadBanner uses now (JVM getter renamed: getCurrentAdView() is the function above). */
    @get:JvmName("currentAdView")
    val currentAdView: com.google.android.gms.ads.AdView
        get() = getCurrentAdView()

    /** Member form of the companion's enableAdmobFirst for this manager. */
    fun enableAdmobFirst() = enableAdmobFirst(this)

    fun loadBanner() {
        val adView: BaseAdView = getCurrentAdView()

        // Clearing first keeps the container from holding two banners and frees the reused view so
        // it can be added again.
        container.removeAllViews()
        // Premium users get no request and are left with an empty container.
        if (!BillingManager.getInstance().isPremiumUser()) {
            adView.loadAd(AdRequest.Builder().build())
            adView.setOnPaidEventListener { }
            // INVISIBLE keeps the placeholder's layout space while the request runs.
            placeholderView?.visibility = View.INVISIBLE
            container.addView(adView)
        }

        // Runs for premium and non-premium users alike, after the container has been filled or
        // left empty.
        ViewUtils.updateAdContainer(
            adView = container,
            isPremium = BillingManager.getInstance().isPremiumUser()
        )
    }
}
