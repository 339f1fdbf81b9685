package app.ads.config

import ads.AdConfig

/**
 * The ad unit ids, as stored under "AdConfig" in the "Ads.Config" preferences. A missing id takes
 * its default: Google's published sample units, which never serve paid ads.
 */
class AdConfigData(
    val openAppAdsId: String? = "ca-app-pub-3940256099942544/9257395921",
    val nativeAdsId: String? = "ca-app-pub-3940256099942544/2247696110",
    val bannerAdsId: String? = "ca-app-pub-3940256099942544/9214589741",
    val interstitialAdsId: String? = "ca-app-pub-3940256099942544/1033173712",
    val adxOpenAppAdsId: String? = "/21775744923/example/app-open",
    val adxInterstitialAdsId: String? = "/21775744923/example/interstitial",
    val adxBannerAdId: String? = "/21775744923/example/adaptive-banner",
    val adxNativeAdsId: String? = "/21775744923/example/native",
    val rewardedAdsId: String? = "ca-app-pub-3940256099942544/5224354917",
) : AdConfig {
    /** The form AdConfigSerializer builds: [seen] has one bit per element that was read. */
    constructor(
        seen: Int,
        openAppAdsId: String?,
        nativeAdsId: String?,
        bannerAdsId: String?,
        interstitialAdsId: String?,
        adxOpenAppAdsId: String?,
        adxInterstitialAdsId: String?,
        adxBannerAdId: String?,
        adxNativeAdsId: String?,
    ) : this(
        if (seen and 0x1 != 0) openAppAdsId else AdConfigData().openAppAdsId,
        if (seen and 0x2 != 0) nativeAdsId else AdConfigData().nativeAdsId,
        if (seen and 0x4 != 0) bannerAdsId else AdConfigData().bannerAdsId,
        if (seen and 0x10 != 0) interstitialAdsId else AdConfigData().interstitialAdsId,
        if (seen and 0x200 != 0) adxOpenAppAdsId else AdConfigData().adxOpenAppAdsId,
        if (seen and 0x400 != 0) adxInterstitialAdsId else AdConfigData().adxInterstitialAdsId,
        if (seen and 0x1000 != 0) adxBannerAdId else AdConfigData().adxBannerAdId,
        if (seen and 0x2000 != 0) adxNativeAdsId else AdConfigData().adxNativeAdsId,
    )

    override fun isComeBackEnabled(): Boolean = !openAppAdsId.isNullOrEmpty()

    companion object {
        /** The config in use; AdConfigLoader fills it once from the preferences. */
        @Volatile
        var instance: AdConfigData? = null

        /** A newly received config replaces the one in use. */
        var adConfig: adconfig.AdConfig?
            get() = instance
            set(value) {
                instance = value as AdConfigData?
            }
    }
}
