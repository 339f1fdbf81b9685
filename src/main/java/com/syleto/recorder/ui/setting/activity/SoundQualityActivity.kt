/*
 * Lets the user pick a sound quality. The listener set on soundQualityView passes the chosen item
 * to selectQuality, which saves the quality's name, sets a matching sampling rate and posts a
 * SettingChangedEvent on the default EventBus. Choosing a quality here therefore also changes the
 * rate that SampleRateActivity shows. Each opening of the screen increments a stored counter, and
 * an analytics event is logged on odd counts.
 */
package com.syleto.recorder.ui.setting.activity

import ads.banner.AdSize2
import com.syleto.recorder.App
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SoundQualityBinding
import event.SettingChangedEvent
import javax.inject.Inject
import app.setting.listeners.SoundQualityClickListener
import quality.SelectableItem
import quality.SoundQuality
import quality.SoundQualityItem
import org.greenrobot.eventbus.EventBus

@AndroidEntryPoint
class SoundQualityActivity :
    Hilt_SoundQualityActivity<SoundQualityBinding, SoundQualityViewModel>(SoundQualityViewModel::class) {
    @Inject
    lateinit var eventTracker: EventLogger
    override fun getLayoutId(): Int {
        return R.layout.activity_sound_quality
    }

    override fun setupViews() {
        super.setupViews()
        registerEventBus()
        binding.includedToolbar.nameText.setText(getString(R.string.sound_quality))
        binding.includedToolbar.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.soundQualityView.listener = SoundQualityClickListener(this@SoundQualityActivity)
        (settings as PreferencesSettings).timeClickSoundQuality += 1
        // The counter rises on every setupViews, so the event is logged on the first, third and
        // fifth opening. For example, 1 % 2 == 1 logs, while 2 % 2 == 0 does not.
        if ((settings as PreferencesSettings).timeClickSoundQuality % 2 == 1) {
            eventTracker.logSoundQualityShowInterTime()
        }
    }

    override fun refresh() {
        if (isBindingInitialized) {
            viewModel.loadQualities()
            viewModel.isPremium.set(App.instance.billingManager.isPremiumUser())
        }
    }

    override fun getBannerSize(): AdSize2 = AdSize2.LARGE

    override fun onDestroy() {
        unregisterEventBus()
        super.onDestroy()
    }

    /**
     * data must be a SoundQualityItem, because the cast throws for any other SelectableItem.
     */
    fun selectQuality(data: SelectableItem) {
        (settings as PreferencesSettings).soundQuality =
            (data as SoundQualityItem).quality.name
        (settings as PreferencesSettings).samplingRate =
            when ((settings as PreferencesSettings).soundQuality.toString()) {
                // Each rate set here maps back to the same quality in SampleRateActivity's table.
                // For example, HIGH_QUALITY gives 44, and that table turns 44 back into
                // HIGH_QUALITY. Any other quality falls through to 8.
                SoundQuality.HI_FI.name -> "96"

                SoundQuality.HIGH_QUALITY.name -> "44"

                SoundQuality.MEDIUM_QUALITY.name -> "22"

                else -> "8"
            }
        EventBus.getDefault().post(SettingChangedEvent())
    }
}
