package adview

import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import com.google.android.gms.ads.nativead.NativeAd

/** Holds one native ad in a list row or screen; it stays hidden for premium users. */
open class AdContainerView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    var nativeAd: NativeAd? = null
        private set

    fun setNativeAd(ad: NativeAd) {
        nativeAd = ad
    }

    fun setStyles(styles: TemplateStyle) {
        styles.mainBackgroundColor?.let { background = it }
    }

    fun visible(show: Boolean) {
        visibility = if (show) VISIBLE else GONE
    }

    /** Premium users see no ads, so the holder hides for them. */
    fun updateAdVisibility(isPremium: Boolean) {
        visibility = if (isPremium) GONE else VISIBLE
    }
}
