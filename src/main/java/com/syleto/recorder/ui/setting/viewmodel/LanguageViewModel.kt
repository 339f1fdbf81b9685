package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableArrayList
import androidx.lifecycle.viewModelScope
import app.analytics.SharePrefs
import base.BaseViewModel2
import com.syleto.recorder.model.model.LanguageItem
import com.syleto.recorder.model.model.PreferencesStore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LanguageViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val languages = ObservableArrayList<LanguageItem>()
    lateinit var sharePrefs: SharePrefs
    private val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    override fun onCreate() {
        super.onCreate()
        // Defaults are built off the main thread; the observable list is changed only on Main,
        // where bound views get notified.
        viewModelScope.launch(Dispatchers.IO) {
            val items = LanguageItem.getDefaults(getContext())
            withContext(Dispatchers.Main) {
                // Cleared right before adding, so a second onCreate replaces rather than appends.
                languages.clear()
                languages += items
            }
        }
    }
}
