/*
 * Attaches a banner ad to the layout's ad container and passes the activity lifecycle on to the ad
 * view. A lazily built manager is shared by setupViews and the lifecycle callbacks, and stays null
 * when there is no container. Pause and resume are skipped for premium users, while destroy always
 * runs.
 */
package com.syleto.recorder.ui.base.activity

import ads.banner.AdSize2
import ads.banner.BannerAdManager
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.databinding.ViewDataBinding
import app.ads.config.AdConfigData
import app.ads.config.AdConfigLoader
import base.BaseViewModel2
import biometric.BillingManager
import com.voicerecoder.syleto.R
import kotlin.reflect.KClass

abstract class BaseAdsBannerActivity<B : ViewDataBinding, V : BaseViewModel2>(
    classViewModel: KClass<V>,
) : BaseBackgroundActivity<B, V>(classViewModel) {

    /**
     * The manager is created on first access of value, which normally happens in setupViews. With
     * no binding yet or no ad container in the layout it stays null.
     */
    val adBannerLazy = lazy<BannerAdManager?> {
        // Whatever the first access finds is kept; an access before the binding exists stores null
        // for the whole activity.
        val container = if (isBindingInitialized) binding.root.findViewById<LinearLayoutCompat>(R.id.adContainer) else null
        if (container == null) {
            null
        } else {
            // A missing banner id becomes an empty string rather than null.
            val config = AdConfigLoader().loadConfig(this) as AdConfigData
            BannerAdManager(this, container, config.bannerAdsId.orEmpty(), getBannerSize())
        }
    }

    /**
     * Subclasses override this for a larger banner.
     */
    open fun getBannerSize(): AdSize2 = AdSize2.SMALL


    override fun setupViews() {
        adBannerLazy.value?.enableAdmobFirst()
    }

    /**
     * Final so subclasses cannot skip forwarding resume to the ad view.
     */
    final override fun onResume() {
        super.onResume()
        adBannerLazy.value?.apply {
            // The premium status is checked again on every resume and pause.
            if (!BillingManager.getInstance().isPremiumUser()) {
                currentAdView.resume()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        adBannerLazy.value?.apply {
            if (!BillingManager.getInstance().isPremiumUser()) {
                currentAdView.pause()
            }
        }
    }

    override fun onDestroy() {
        // Destroys the ad before super regardless of premium status; the first access can build
        // the manager here.
        adBannerLazy.value?.apply {
            currentAdView.destroy()
        }
        super.onDestroy()
    }
}
