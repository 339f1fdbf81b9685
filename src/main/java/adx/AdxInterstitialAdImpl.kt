package adx

import adconfig.AdConfig
import ads2.InterstitialAdImpl
import android.content.Context
import app.ads.appopen.AdFragmentListener
import app.ads.config.AdConfigData
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.admanager.AdManagerAdRequest

/** The interstitial from the Ad Manager (adx) unit, loaded and shown as InterstitialAdImpl does. */
class AdxInterstitialAdImpl(context: Context, adConfig: AdConfig) : InterstitialAdImpl(context, adConfig) {
    override val adUnitId: String
        get() = (adConfig as AdConfigData).adxInterstitialAdsId.orEmpty()

    override fun buildRequest(): AdRequest = AdManagerAdRequest.Builder().build()

    override fun paidEventListener(): AdFragmentListener = AdFragmentListener(this, 2)
}
