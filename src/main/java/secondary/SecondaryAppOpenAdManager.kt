package secondary

import adconfig.AdConfig
import android.content.Context
import app.ads.config.AdConfigData
import appopen.AppOpenAdManager
import app.ads.appopen.AdFragmentListener
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** The app-open ad from the Ad Manager (adx) unit, loaded and shown as AppOpenAdManager does; its paid events are logged. */
class SecondaryAppOpenAdManager(context: Context, adConfig: AdConfig) : AppOpenAdManager(context, adConfig) {
    override val adUnitId: String
        get() = (adConfig as AdConfigData).adxOpenAppAdsId.orEmpty()

    override fun buildRequest(): AdRequest = AdManagerAdRequest.Builder().build()

    override fun paidEventListener(): OnPaidEventListener = AdFragmentListener(this, 0)
}
