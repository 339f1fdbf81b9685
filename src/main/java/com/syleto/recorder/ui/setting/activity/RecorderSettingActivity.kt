/*
 * Settings screen with two switches that turn call recording on or off separately for incoming and
 * outgoing calls, each backed by its own PreferencesSettings flag.
 */
package com.syleto.recorder.ui.setting.activity

import androidx.appcompat.widget.AppCompatImageView
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.ui.setting.viewmodel.RecorderSettingViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CallSettingsBindingBase

@AndroidEntryPoint
class RecorderSettingActivity :
    Hilt_RecorderSettingActivity<CallSettingsBindingBase, RecorderSettingViewModel>(RecorderSettingViewModel::class) {
    override fun getLayoutId(): Int {
        return R.layout.activity_recorder_setting
    }

    override fun setupViews() {
        binding.toolbar.nameText.setText(getString(R.string.control_call_recorder))
        // The switches take their stored states before their listeners are attached, so loading
        // them does not write the same values back to settings.
        binding.scIncomingCalls.isChecked =
            (settings as PreferencesSettings).isIncomingCallEnabled
        binding.scOutgoingCalls.isChecked =
            (settings as PreferencesSettings).isOutgoingCallEnabled
        binding.toolbar.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        // Each toggle is saved to settings at once. Nothing else on the screen changes and no
        // event is posted.
        binding.scIncomingCalls.setOnCheckedChangeListener { _, isChecked ->
            (settings as PreferencesSettings).isIncomingCallEnabled = isChecked
        }

        binding.scOutgoingCalls.setOnCheckedChangeListener { _, isChecked ->
            (settings as PreferencesSettings).isOutgoingCallEnabled = isChecked
        }
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.ivBackground
    }
}
