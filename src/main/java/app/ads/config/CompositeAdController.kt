package app.ads.config

import adconfig.AdConfig
import adconfig.AdType
import android.content.Context
import applovin.AppLovinAppOpenAdManager
import appopen.AppOpenAdManager
import com.syleto.ads.AdController
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import ui.AdDoneCallback

internal class CompositeAdController(
    private val context: Context,
    preferencesStore: PreferencesStore
): AdController {
    private val adConfig: AdConfig = AdsHelper.getInstance(context)
    private val providers: ArrayList<AdController> = ArrayList()

    init {
        // The order of this list sets provider priority for loading and showing.
        for (type in arrayListOf(AdType.ADMOD)) {
            val provider: AdController? = when (type) {
                AdType.ADMOD -> AppOpenAdManager(context, adConfig)
                AdType.APPLOVIN -> AppLovinAppOpenAdManager(context, adConfig)
                else -> null
            }
            if (provider != null) {
                providers.add(provider)
            }
        }
    }

    override val isAdAvailable: Boolean
        // The controller reports an ad as available when at least one provider has one.
        get() = providers.any { it.isAdAvailable }

    /**
     * Only the first provider receives the caller's callback, so it fires once. The other
     * providers load without reporting.
     */
    override fun loadAd(context: Context, listener: (() -> Unit)?) {
        providers.forEachIndexed { index, it ->
            if (index == 0) {
                it.loadAd(context, listener)
            } else {
                it.loadAd(context, null)
            }
        }
    }

    override fun showAdIfAvailable(activity: ComeBackActivity, listener: AdDoneCallback) {
        showAdAt(activity, index = 0, listener = listener)
    }

    // Tries the providers in order and falls through to the next one without an ad
    fun showAdAt(activity: ComeBackActivity, index: Int, listener: AdDoneCallback) {
        // Once the index passes the last provider, onDone is called, so the listener always
        // gets a completion. For example, with two providers and no ads, the index goes 0 to 1 to
        // 2, then finishes.
        val provider = providers.getOrNull(index)
        if (provider == null) {
            listener.onDone()
        } else {
            if (provider.isAdAvailable) {
                // The provider given the listener is responsible for finishing it; no later
                // provider is tried.
                provider.showAdIfAvailable(activity, listener)
            } else {
                showAdAt(activity, index = index + 1, listener = listener)
            }
        }
    }

}
