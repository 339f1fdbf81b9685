package com.syleto.recorder.ui.base.activity

import ads.AdSize
import ads.banner.BannerAdManager
import androidx.databinding.ViewDataBinding
import base.BaseViewModel
import biometric.BillingManager
import viewmodel.ClassViewModel

abstract class BaseAdsBannerActivity<B : ViewDataBinding, V : BaseViewModel>(
    classViewModel: ClassViewModel,
) : BaseBackgroundActivity<B, V>(classViewModel) {

    val bannerSize = AdSize.SMALL

    /**
     * The manager is created on first access of value, which normally happens in setupViews.
     */
    val adBannerLazy = lazy<BannerAdManager?> {
        BannerAdManager(this, currentBannerSize())
    }

    open fun currentBannerSize() = bannerSize


    override fun setupViews() {
        adBannerLazy.value?.enableAdmobFirst()
    }

    final override fun onResume() {
        super.onResume()
        // These are final, so subclasses cannot skip pausing or resuming the ad. Premium users are
        // left untouched.
        adBannerLazy.value?.apply {
            if (!BillingManager.getInstance().isPremiumUser) {
                currentAdView.resume()
            }
        }
    }

    final override fun onPause() {
        super.onPause()
        adBannerLazy.value?.apply {
            if (!BillingManager.getInstance().isPremiumUser) {
                currentAdView.pause()
            }
        }
    }

    override fun onDestroy() {
        // Reading value here creates the manager if it was never accessed. The ad view is
        // destroyed even for premium users.
        adBannerLazy.value?.apply {
            currentAdView.destroy()
        }
        super.onDestroy()
    }
}
