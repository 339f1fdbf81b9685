package tracking

import ads.AdNetwork
import android.os.Bundle
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.ResponseInfo
import com.syleto.recorder.App

/** Logs the revenue an ad reports when it is paid for, through the app's analytics. */
object AdTrackerImpl {
    fun logPaidEvent(network: AdNetwork, value: AdValue, responseInfo: ResponseInfo?) {
        val params = Bundle().apply {
            putString("ad_network", network.name)
            putString("ad_source", responseInfo?.mediationAdapterClassName)
            putDouble("value", value.valueMicros / 1_000_000.0)
            putString("currency", value.currencyCode)
            putInt("precision", value.precisionType)
        }
        app.analytics.EventTracker.getInstance(App.instance).logEvent(params, "AD_PAID_EVENT")
    }
}
