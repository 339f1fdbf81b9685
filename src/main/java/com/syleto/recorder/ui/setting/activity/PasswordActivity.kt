/*
 * Settings screen for protecting the app with a passcode. It mirrors the stored passcode,
 * auto-lock flag and face ID flag from PreferencesSettings into its rows and switches. Tapping the
 * first row opens InputPasscodeActivity in create mode when no passcode is stored, and in change
 * mode otherwise. When this screen comes back into view, onResume re-runs refreshPasswordViews so
 * it shows the new state. While a passcode exists, that refresh also asks BiometricManager whether
 * biometrics are usable and reports a status code to FaceIdVisibilityCallback. Each switch
 * listener is a separate class that takes this activity as a constructor argument.
 */
package com.syleto.recorder.ui.setting.activity

import android.content.Intent
import android.util.Log
import app.setting.listeners.HandleMode
import app.setting.listeners.PinCodeMode
import androidx.appcompat.widget.AppCompatImageView
import androidx.biometric.BiometricManager
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.model.PreferencesSettings
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.SettingsBinding
import app.setting.listeners.AutoLockCheckListener
import app.switches.SwitchCheckedListener
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.ui.setting.fragment.PasswordDialogFragment
import extensions.show
import app.setting.listeners.FaceIdVisibilityCallback
import views.setGone

@AndroidEntryPoint
class PasswordActivity :
    Hilt_PasswordActivity<SettingsBinding, BaseViewModel>(BaseViewModel::class) {
    @JvmField
    var isVerified = false

    /**
     * True when biometrics are enrolled (FaceIdVisibilityCallback), so face ID can be turned on.
     */
    var passwordEnabled = false

    override fun getLayoutId(): Int {
        return R.layout.activity_password
    }

    /**
     * refreshPasswordViews runs before the switch listeners are attached below, so loading the
     * stored checked states does not fire those listeners.
     */
    override fun setupViews() {
        refreshPasswordViews()
        binding.toolbar.nameText.setText(getString(R.string.password_protect))
        binding.toolbar.backIcon.setOnClickListener {
            onBackPressedDispatcher.onBackPressed()
        }

        binding.firstRow.setOnClickListener {
            // A null passcode and an empty passcode both count as having none and open the pin pad
            // in CREATE mode. Any stored value opens it in CHANGE mode.
            if ((settings as PreferencesSettings).passcode.isNullOrEmpty()) {
                startPinPad(PinCodeMode.CREATE)
            } else {
                startPinPad(PinCodeMode.CHANGE)
            }
        }

        // The secret folder's password is set or changed in the password dialog.
        binding.fourthRow.setOnClickListener {
            PasswordDialogFragment.newInstance(SecretMode.SECRET, false).show(supportFragmentManager)
        }

        binding.switchOne.setOnCheckedChangeListener(
            AutoLockCheckListener(this, binding)
        )

        // Turning face ID on goes through the biometric prompt (or enrollment when none is set up).
        binding.switchTwo.setOnCheckedChangeListener(SwitchCheckedListener(this, 1))
    }

    /**
     * Opens the PIN pad for the app passcode in [mode].
     */
    private fun startPinPad(mode: PinCodeMode) {
        // Only the pin code mode differs between create and change. HandleMode.PROTECT is sent in
        // every case from this screen.
        startActivity(
            Intent(this, InputPasscodeActivity::class.java)
                .putExtra("MODE_PIN_CODE", mode)
                .putExtra("MODE_HANDLE", HandleMode.PROTECT)
        )
    }

    override fun onResume() {
        super.onResume()
        // The PIN pad may have set or changed the passcode.
        if (isBindingInitialized) refreshPasswordViews()
    }

    override fun getBackgroundView(): AppCompatImageView {
        return binding.iconView
    }

    /**
     * Redraws the screen from PreferencesSettings and can run any number of times, first from
     * setupViews and then on each resume. The title text follows whether a passcode exists. Both
     * switches are set straight from the stored flags. The biometric check below is skipped when
     * the passcode is empty, so the callback is not invoked in that case.
     */
    fun refreshPasswordViews() {
        val password = (settings as PreferencesSettings).passcode.orEmpty()
        val hasPassword = password.isNotEmpty()

        // Cập nhật tiêu đề
        binding.summaryText.text =
            if (hasPassword) getString(R.string.change_master_password)
            else getString(R.string.create_a_master_password)

        // Ẩn phần AutoLock (ctAutoLock) nếu chưa có mật khẩu
        binding.secondRow.setGone(hasPassword.not())

        // Trạng thái Switch 1 (AutoLock)
        binding.switchOne.isChecked = (settings as PreferencesSettings).isAutoLock

        // Trạng thái Switch 2 (FaceID)
        binding.switchTwo.isChecked = (settings as PreferencesSettings).isFaceID

        if (hasPassword) {
            val callback = FaceIdVisibilityCallback(this, 0)
            // canAuthenticate() is turned into one of three codes for the callback: 0 for
            // BIOMETRIC_SUCCESS, 1 for NONE_ENROLLED (hardware present but nothing enrolled), and
            // 2 for each of the other listed statuses. For example, NO_HARDWARE gives 2. A status
            // not listed here invokes nothing.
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
