/*
 * Fills the summaries of the main settings screen: the notification state, the chosen language
 * name and the sound quality title. onCreate registers on the event bus and onDestroy unregisters,
 * so while the view model lives each SettingChangedEvent recomputes the sound quality summary on
 * the main thread. sharePrefs must be set before onCreate.
 */
package com.syleto.recorder.ui.setting.viewmodel

import elvenex.Navigator
import androidx.core.app.NotificationManagerCompat
import androidx.databinding.ObservableField
import app.analytics.SharePrefs
import app.sensor.DateParser
import base.BaseViewModel2
import biometric.BillingManager
import com.syleto.recorder.App
import com.syleto.recorder.model.model.LanguageItem
import com.syleto.recorder.model.model.PreferencesStore
import event.SettingChangedEvent
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import quality.SoundQuality

class SettingViewModel(override val navigator: Navigator) : BaseViewModel2(navigator) {
    val languageSummary = ObservableField("")
    val soundQualitySummary = ObservableField("")
    val isNotificationsOn = ObservableField(false)
    lateinit var sharePrefs: SharePrefs
    private val settings: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    override fun onCreate() {
        super.onCreate()
        val context = App.instance
        // This is read once at creation and is not refreshed here if notification permission
        // changes later.
        isNotificationsOn.set(NotificationManagerCompat.from(context).areNotificationsEnabled())

        registerEventBus()
        updateSoundQuality()
        // Keeps the names of every default language whose code equals the stored one; a single
        // match prints as "[English]", which becomes "English".
        val languages = LanguageItem.getDefaults(context)
            .filter { it.code == settings.currentCodeLang }
            .map { it.languageName }
        val text = languages.toString()
        // strip the surrounding brackets of the list's text
        languageSummary.set(text.substring(1, text.length - 1))
    }

    override fun onDestroy() {
        // Pairs with registerEventBus in onCreate, so no events arrive after destruction.
        unregisterEventBus()
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSoundEvent(event: SettingChangedEvent) {
        updateSoundQuality()
    }

    fun updateSoundQuality() {
        val text = settings.soundQuality.toString()
        // Maps the stored value by enum name; a null value (text "null") or any unknown name falls
        // back to HI_FI.
        val quality = when (text) {
            SoundQuality.HIGH_QUALITY.name -> SoundQuality.HIGH_QUALITY
            SoundQuality.MEDIUM_QUALITY.name -> SoundQuality.MEDIUM_QUALITY
            SoundQuality.LOW_QUALITY.name -> SoundQuality.LOW_QUALITY
            else -> SoundQuality.HI_FI
        }
        val stringResource = DateParser.getTitle(quality, context)
        soundQualitySummary.set(stringResource)
    }
}
