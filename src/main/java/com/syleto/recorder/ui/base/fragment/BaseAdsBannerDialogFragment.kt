/*
 * Shows a banner ad inside a background dialog fragment for users who aren't premium. The banner
 * manager is built lazily from the layout's adContainer and the loaded ad config. The fragment
 * lifecycle then drives it: setupView enables it, onPause and onResume pause and resume its
 * current ad view, and onDestroyView destroys that view before the base class tears the view down.
 */
package com.syleto.recorder.ui.base.fragment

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

abstract class BaseAdsBannerDialogFragment<B : ViewDataBinding, V : BaseViewModel2>(classViewModel: KClass<V>) :
    BaseBackgroundDialog<B, V>(classViewModel) {
    /**
     * Subclasses override this to request another banner size.
     */
    open fun getBannerSize(): AdSize2 = AdSize2.SMALL

    /**
     * Created on first use. It stays null for premium users or when the layout has no ad
     * container, and premium status is checked only at that moment.
     */
    private val adView by lazy {
        if (BillingManager.getInstance().isPremiumUser().not()) {
            val container = view?.findViewById<LinearLayoutCompat>(R.id.adContainer)
            if (container == null) {
                null
            } else {
                val config = AdConfigLoader().loadConfig(requireContext()) as AdConfigData
                BannerAdManager(requireContext(), container, config.bannerAdsId.orEmpty(), getBannerSize())
            }
        } else {
            null
        }
    }

    override fun onDestroyView() {
        adView?.currentAdView?.destroy()
        super.onDestroyView()
    }

    override fun onPause() {
        super.onPause()
        adView?.let {
            if (BillingManager.getInstance().isPremiumUser().not()) {
                it.currentAdView.pause()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        adView?.let {
            if (BillingManager.getInstance().isPremiumUser().not()) {
                it.currentAdView.resume()
            }
        }
    }

    override fun setupView() {
        // This is the first read of adView and runs from onViewCreated, so the container can be
        // found; because the lazy result is cached, an earlier read would leave it null for good.
        adView?.apply {
            enableAdmobFirst()
        }
    }
}
