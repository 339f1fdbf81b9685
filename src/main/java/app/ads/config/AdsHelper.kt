package app.ads.config

import android.content.Context

/** Hands out the app's ad config, loaded once from the "Ads.Config" preferences. */
object AdsHelper {
    @JvmStatic
    fun getInstance(context: Context): AdConfigData = AdConfigLoader().loadConfig(context) as AdConfigData
}
