package app.ads.config

import android.content.Context
import ads.InterstitialAd
import com.syleto.ads.AdController
import functional.AdManager

/** The app's ads: interstitial, app-open and rewarded, under the config AdConfigLoader reads. */
class AdManagerImpl(
    val context: Context,
    val interstitialAd: InterstitialAd,
    val appOpenAdManager: AdController,
    val rewardAd: RewardAdManager,
) : AdManager {
    val adConfig: AdConfigData
        get() = AdsHelper.getInstance(context)
}
