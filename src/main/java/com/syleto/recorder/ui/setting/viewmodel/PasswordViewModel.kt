/*
 * Holds observable flags for a password screen (password set, password shown, locked), all
 * starting false, plus lazy access to the preferences store and the App instance. None of the
 * flags change in this class.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.databinding.ObservableBoolean
import app.analytics.SharePrefs
import base.BaseViewModel2
import com.syleto.recorder.App
import com.syleto.recorder.model.model.PreferencesStore
import app.settings.PasswordTypeProvider

class PasswordViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val isPasswordSet = ObservableBoolean(false)
    val isPasswordVisible = ObservableBoolean(false)
    val isLocked = ObservableBoolean(false)
    lateinit var sharePrefs: SharePrefs
    private val app by lazy { App.instance }
    val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    /** PASSWORD_TYPE of the arguments (a SecretMode), MASTER when absent. */
    val passwordLazy: Lazy<Any?> = lazy(PasswordTypeProvider(1, this))
}
