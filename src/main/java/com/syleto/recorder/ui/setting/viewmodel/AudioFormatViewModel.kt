/*
 * Builds the list of four audio format choices for a settings screen and marks as checked the one
 * equal to the stored format. sharePrefs must be assigned before onCreate, because the first read
 * of settings casts it to PreferencesStore.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import app.analytics.SharePrefs
import base.BaseViewModel2
import com.syleto.recorder.model.model.AudioFormatItem
import com.syleto.recorder.model.model.PreferencesStore

class AudioFormatViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val items = ObservableArrayList<AudioFormatItem>()
    lateinit var sharePrefs: SharePrefs
    /**
     * The cast runs once, on first read, and throws if sharePrefs is unset or is not a
     * PreferencesStore.
     */
    val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    override fun onCreate() {
        super.onCreate()
        items.clear()
        // Matching is exact and case-sensitive, so a stored "mp3" or an unknown value leaves every
        // item unchecked.
        items += arrayOf(
            AudioFormatItem("AAC", "AAC" == settings.formatAudio),
            AudioFormatItem("M4A", "M4A" == settings.formatAudio),
            AudioFormatItem("MP3", "MP3" == settings.formatAudio),
            AudioFormatItem("WAV", "WAV" == settings.formatAudio),
        )
    }
}
