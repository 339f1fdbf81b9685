/*
 * Lists the four sound quality levels for a premium-aware settings screen and checks the one whose
 * name equals the stored quality. loadQualities is public so the list can be rebuilt after the
 * setting changes.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableBoolean
import app.analytics.SharePrefs
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.ui.base.viewmodel.BasePremiumViewModel
import quality.SoundQuality
import quality.SoundQualityItem

class SoundQualityViewModel(override val navigator: Navigator) : BasePremiumViewModel(navigator) {
    val items = ObservableArrayList<SoundQualityItem>()
    val isLoading = ObservableBoolean(false)
    lateinit var sharePrefs: SharePrefs
    private val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    override fun onCreate() {
        super.onCreate()
        loadQualities()
    }

    fun loadQualities() {
        items.clear()
        // toString lets an enum or a stored string compare by name. A null value becomes "null"
        // and checks no item, whereas SettingViewModel falls back to HI_FI for it.
        val quality = settings.soundQuality.toString()
        items += arrayOf(
            SoundQualityItem(SoundQuality.HI_FI, "HI_FI" == quality),
            SoundQualityItem(SoundQuality.HIGH_QUALITY, "HIGH_QUALITY" == quality),
            SoundQualityItem(SoundQuality.MEDIUM_QUALITY, "MEDIUM_QUALITY" == quality),
            SoundQualityItem(SoundQuality.LOW_QUALITY, "LOW_QUALITY" == quality),
        )
    }
}
