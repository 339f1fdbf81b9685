package ads

import android.app.Activity
import com.google.android.gms.ads.FullScreenContentCallback

/** An interstitial the app keeps loaded and shows between screens. */
interface InterstitialAd {
    fun isLoaded(): Boolean

    /** Shows the loaded ad; [callback] hears when it is dismissed or fails to show. */
    fun show(activity: Activity, callback: FullScreenContentCallback)
}
