package com.syleto.recorder.ui.setting.activity

import android.util.Log
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricManager
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.model.PreferencesSettings
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBinding
import app.setting.listeners.AutoLockCheckListener
import app.setting.listeners.FaceIdVisibilityCallback
import views.setGone

@AndroidEntryPoint
class PasswordActivity :
    BindingActivity<SettingsBinding, BaseViewModel>(BaseViewModel::class) {
    /**
     * Exposed as a plain public field for Java callers, with no getter or setter.
     */
    @JvmField
    var isVerified = false

    override fun getLayoutId(): Int {
        return R.layout.activity_password
    }

    override fun setupViews() {
        // Runs before the switch listeners are attached, so setting isChecked here does not write
        // anything back. Later calls run with listeners attached; a changed state fires them.
        refreshPasswordViews()
        binding.toolbar.titleView.setText(getString(R.string.password_protect))
        binding.toolbar.backButton.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.firstRow.setOnClickListener {
            // A null or empty passcode both count as no password, so the row opens the create
            // flow. Otherwise the current passcode has to be verified first.
            if ((settings as PreferencesSettings).passcode.isNullOrEmpty()) {
                start<CreatePasswordActivity>()
            } else {
                start<VerifyPasswordActivity>()
            }
        }

        binding.switchOne.setOnCheckedChangeListener(
            AutoLockCheckListener(this, binding)
        )

        binding.switchTwo.setOnCheckedChangeListener { _, isChecked ->
            (settings as PreferencesSettings).isFaceID = isChecked
        }
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.ivBackground
    }

    fun refreshPasswordViews() {
        // orEmpty() makes a null passcode behave exactly like an empty one for every check below.
        val password = (settings as PreferencesSettings).passcode.orEmpty()
        val hasPassword = password.isNotEmpty()

        // Cập nhật tiêu đề
        binding.summaryText.text =
            if (hasPassword) getString(R.string.change_master_password)
            else getString(R.string.create_a_master_password)

        // Ẩn phần AutoLock (ctAutoLock) nếu chưa có mật khẩu
        binding.ctAutoLock.setGone(hasPassword.not())

        // Trạng thái Switch 1 (AutoLock)
        binding.switchOne.isChecked = (settings as PreferencesSettings).isAutoLock

        // Trạng thái Switch 2 (FaceID)
        binding.switchTwo.isChecked = (settings as PreferencesSettings).isFaceID

        // Biometric status is only checked once a passcode exists. The callback gets 0 on success,
        // 1 when hardware exists but nothing is enrolled, and 2 for every unavailable or error
        // status.
        if (hasPassword) {
            val callback = FaceIdVisibilityCallback(this)
            // The when has no else branch, so a status not listed here never calls the callback.
            when (BiometricManager.from(this).canAuthenticate()) {

                BiometricManager.BIOMETRIC_ERROR_SECURITY_UPDATE_REQUIRED -> {
                    Log.d(
                        "Biometric",
                        "A security vulnerability has been discovered with one or more hardware sensors. The affected sensor(s) are unavailable until a security update has addressed the issue."
                    )
                    callback.invoke(2)
                }

                BiometricManager.BIOMETRIC_SUCCESS -> {
                    Log.d("Biometric", "Success")
                    callback.invoke(0)
                }

                BiometricManager.BIOMETRIC_ERROR_HW_UNAVAILABLE -> {
                    Log.d("Biometric", "The hardware is unavailable")
                    callback.invoke(2)
                }

                BiometricManager.BIOMETRIC_ERROR_NO_HARDWARE -> {
                    Log.d("Biometric", "Device not support Biometrics")
                    callback.invoke(2)
                }

                BiometricManager.BIOMETRIC_STATUS_UNKNOWN -> {
                    Log.d("Biometric", "Unknown error.")
                    callback.invoke(2)
                }

                BiometricManager.BIOMETRIC_ERROR_NONE_ENROLLED -> {
                    Log.d("Biometric", "No Biometric is enrolled.")
                    callback.invoke(1)
                }

                BiometricManager.BIOMETRIC_ERROR_UNSUPPORTED -> {
                    Log.d("Biometric", "Unknown error.")
                    callback.invoke(2)
                }
            }
        }
    }
}
