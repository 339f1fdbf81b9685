/*
 * Pairs a native ad with a load time that defaults to construction.
 */
package app.ads.nativead

import com.google.android.gms.ads.nativead.NativeAd
import java.util.Date

data class AdInfo @JvmOverloads constructor(
    val nativeAd: NativeAd,
    val loadAt: Date = Date()
)
