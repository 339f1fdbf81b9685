package com.syleto.recorder.ui.setting.fragment

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import android.content.Intent
import app.ads.appopen.AdFragmentListener
import app.password.SettingNavigationAction
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.utils.EventLogger
import com.syleto.recorder.ui.setting.viewmodel.SettingViewModel
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemListener
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.SettingFragmentBinding
import javax.inject.Inject

/**
 * Settings hub. Every row has this fragment as its listener; a row tap is routed by
 * CallbackAdapter kind 12. The secret folder's password comes back through [resultLauncher]
 * (AdFragmentListener opens the secret folder on RESULT_OK).
 */
@AndroidEntryPoint
class SettingFragment :
    Hilt_SettingFragment<SettingFragmentBinding, SettingViewModel>(SettingViewModel::class),
    SettingItemListener {

    @Inject
    lateinit var eventTracker: EventLogger

    val appSharedPrefs: PreferencesStore by lazy { sharePrefs as PreferencesStore }

    val resultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { AdFragmentListener(this, 5).onActivityResult(it) }

    override fun getLayoutId(): Int = R.layout.fragment_setting

    override fun setupView() {
        with(binding) {
            // Every row of the hub; CallbackAdapter tells them apart.
            listOf(
                itemSoundQuality, itemLanguage, itemBackground, itemPassword, itemFeedback,
                itemRateApp, itemTermsOfUse, itemShareApp, itemPrivacyPolicy, itemFavourite,
                itemSecret, itemTrash, itemBackupToCloud, itemAudioFormat, itemSamplingRate
            ).forEach { it.listener = this@SettingFragment }
            // The header's premium button opens the premium screen.
            includedHeader.rightImage.setOnClickListener { SettingNavigationAction(this@SettingFragment, 2).invoke(it) }
        }
    }
}
