package secondary

import adconfig.AdConfig
import android.content.Context
import app.ads.config.AdConfigData
import appopen.AppOpenAdManager

/** The app-open ad from the Ad Manager (adx) unit, loaded and shown as AppOpenAdManager does. */
class SecondaryAppOpenAdManager(context: Context, adConfig: AdConfig) : AppOpenAdManager(context, adConfig) {
    override val adUnitId: String
        get() = (adConfig as AdConfigData).adxOpenAppAdsId.orEmpty()
}
