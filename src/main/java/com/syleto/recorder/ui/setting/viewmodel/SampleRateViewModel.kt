/*
 * Lists eight sample-rate choices, from "96" down to "8", for a premium-aware settings screen and
 * checks the one equal to the stored rate. loadSampleRates is public, so it can be called again to
 * rebuild the checks.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.analytics.SharePrefs
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.SampleRateItem
import com.syleto.recorder.ui.base.viewmodel.BasePremiumViewModel

class SampleRateViewModel(override val navigator: Navigator) : BasePremiumViewModel(navigator) {
    val items = ObservableArrayList<SampleRateItem>()
    /**
     * isLoading is never changed in this class.
     */
    val isLoading = ObservableBoolean(false)
    lateinit var sharePrefs: SharePrefs
    val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    override fun onCreate() {
        super.onCreate()
        loadSampleRates()
    }

    /**
     * Clears before adding, so repeat calls replace the list. Labels are compared as strings: a
     * stored "44" checks only the third item, while "44100" or "44.1" checks none.
     */
    fun loadSampleRates() {
        items.clear()
        items += arrayOf(
            SampleRateItem("96", "96" == settings.samplingRate),
            SampleRateItem("48", "48" == settings.samplingRate),
            SampleRateItem("44", "44" == settings.samplingRate),
            SampleRateItem("32", "32" == settings.samplingRate),
            SampleRateItem("22", "22" == settings.samplingRate),
            SampleRateItem("16", "16" == settings.samplingRate),
            SampleRateItem("11", "11" == settings.samplingRate),
            SampleRateItem("8", "8" == settings.samplingRate),
        )
    }
}
