package com.syleto.ads

import android.content.Context
import com.syleto.recorder.ui.main.activity.ComeBackActivity
import ui.AdDoneCallback

/** One app-open ad provider: loads an ad and shows it on the come-back screen. */
interface AdController {
    val isAdAvailable: Boolean

    /** Loads an ad unless one is loaded or loading; [callback] runs when the load ends either way. */
    fun loadAd(context: Context, callback: (() -> Unit)?)

    /** Shows the loaded ad, or tells [callback] at once that there is none. */
    fun showAdIfAvailable(activity: ComeBackActivity, callback: AdDoneCallback)
}
