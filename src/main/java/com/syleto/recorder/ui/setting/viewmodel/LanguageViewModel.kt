/*
 * Exposes the selectable languages for a settings screen: onCreate empties the list and hands this
 * view model to LanguageDefaultsLoader to fill it. sharePrefs must be set before settings or
 * settingsLazy is first read.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.analytics.SharePrefs
import base.BaseViewModel2
import com.syleto.recorder.model.model.LanguageItem
import com.syleto.recorder.model.model.PreferencesStore
import app.settings.LanguageDefaultsLoader
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val languages = ObservableArrayList<LanguageItem>()
    lateinit var sharePrefs: SharePrefs
    private val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }
    /**
     * This is a public Lazy, separate from settings, so code outside the class can reach the
     * store; each of the two delegates performs its own cast once.
     */
    val settingsLazy: Lazy<PreferencesStore> = lazy { sharePrefs as PreferencesStore }

    override fun onCreate() {
        super.onCreate()
        // The stored language (English when none matches) comes marked selected. Cleared first,
        // so a second onCreate replaces rather than appends.
        languages.clear()
        LanguageDefaultsLoader(this).load()
    }
}
