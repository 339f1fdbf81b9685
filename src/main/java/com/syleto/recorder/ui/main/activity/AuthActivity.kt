package com.syleto.recorder.ui.main.activity

import android.app.Activity
import android.os.Build
import android.view.View
import androidx.activity.addCallback
import androidx.lifecycle.lifecycleScope
import app.view.ViewUtils
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.model.utils.keyboardInsetSuspend
import com.syleto.recorder.ui.main.viewmodel.AuthViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AuthBindingBase
import biometric.BiometricPromptCompat
import kotlinx.coroutines.launch
import ui.AuthClickListener
import ui.AuthFunction
import app.sensor.DateParser

@AndroidEntryPoint
class AuthActivity() :
    Hilt_AuthActivity<AuthBindingBase, AuthViewModel>(AuthViewModel::class) {
    /**
     * The "PASSWORD_TYPE" extra; a missing one falls back to MASTER.
     */
    val userType = lazy { AuthFunction(this, 4).invoke() as SecretMode }
    val settings: PreferencesStore by lazy { AuthFunction(this, 0).invoke() as PreferencesStore }

    override fun setupViews() {
        // On Android 15 and above the content is padded above the keyboard.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            lifecycleScope.launch { keyboardInsetSuspend(binding.root, binding.nsvPassword) }
        }
        onBackPressedDispatcher.addCallback(this) { handleBackPressed() }
        // The close button is offered only in MASTER mode.
        ViewUtils.setVisible(this.binding.ivClose, this.userType.value == SecretMode.MASTER)

        this.binding.tvLogin.setOnClickListener(AuthClickListener(this, 0))

        this.binding.ivPasswordIcon.setOnClickListener(AuthClickListener(this, 1))

        this.binding.ivClose.setOnClickListener { finish() }

        this.binding.ivFaceId.setOnClickListener(AuthClickListener(this, 3))

        // The prompt is created once here. The face ID button only shows it, and a successful
        // check closes the screen as a passed login.
        BiometricPromptCompat.instance.createPrompt(this) {
            if (it) {
                setResult(Activity.RESULT_OK)
                finish()
            }
        }

        // Face ID needs both the setting and MASTER mode. When shown, a delayed click opens it
        // without user action.
        if ((this.settings as PreferencesSettings).isFaceID && this.userType.value == SecretMode.MASTER) {
            this.binding.ivFaceId.visibility = View.VISIBLE
            // Opens the face ID prompt shortly after the screen is shown
            DateParser.runDelayed(500L) { this.binding.ivFaceId.performClick() }
        } else {
            ViewUtils.hide(this.binding.ivFaceId)
        }

    }

    fun handleBackPressed() {
        // Back is ignored while a non-empty passcode is set and auto-lock is on, so the screen
        // cannot be dismissed without logging in. A null passcode counts as empty.
        if ((this.settings as PreferencesSettings).passcode.orEmpty().isNotEmpty()
            && (this.settings as PreferencesSettings).isAutoLock) {
            return
        } else {
            finish()
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_auth

    companion object {
        private const val DEFAULT_FLAG = 0
    }
}
