package utils

import android.view.View

/** Helpers for the banner ad container. */
object ViewUtils {
    @JvmStatic
    fun hideView(view: View) {
        view.visibility = View.GONE
    }

    /** The ad container shows only for users who see ads. */
    @JvmStatic
    fun updateAdContainer(adView: View, isPremium: Boolean) {
        adView.visibility = if (isPremium) View.GONE else View.VISIBLE
    }
}
