package com.syleto.recorder.ui.main.activity

import android.view.View
import com.syleto.recorder.App
import com.syleto.recorder.model.model.PreferencesSettings
import com.syleto.recorder.model.model.PreferencesStore
import com.syleto.recorder.model.model.SecretMode
import com.syleto.recorder.model.utils.KeyboardUtils
import com.syleto.recorder.ui.main.viewmodel.AuthViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.AuthBindingBase
import biometric.BiometricPromptCompat
import app.sensor.DateParser
import view.ViewUtils

@AndroidEntryPoint
class AuthActivity() :
    Hilt_AuthActivity<AuthBindingBase, AuthViewModel>(AuthViewModel::class) {
    /**
     * A missing or non-SecretMode extra falls back to MASTER.
     */
    private val userType by lazy { intent.getSerializableExtra("SECRET_MODE") as? SecretMode ?: SecretMode.MASTER }
    private val settings: PreferencesStore by lazy { App.getInstance().sharePrefs }

    override fun setupViews() {
        KeyboardUtils.listenerKeyboardVisibleForAndroid15AndAbove(this, this.binding.nsvPassword)
        // The close button is offered only in MASTER mode.
        ViewUtils.setVisible(this.binding.ivClose, this.userType == SecretMode.MASTER)

        this.binding.tvLogin.setOnClickListener { this.viewModel.checkPasscode() }

        this.binding.ivPasswordIcon.setOnClickListener { this.viewModel.togglePasswordVisibility() }

        this.binding.ivClose.setOnClickListener { finish() }
        kotlin.jvm.internal.j_2.m(this.binding.etEnterPassword, this.viewModel.passcodeInput.text)

        this.binding.ivFaceId.setOnClickListener { BiometricPromptCompat.showPrompt(this) }

        // The prompt is created once here. The face ID button only shows it, and the callback
        // given here finishes the activity.
        BiometricPromptCompat.createPrompt(this) {
            finish()
        }

        // Face ID needs both the setting and MASTER mode. When shown, a delayed click opens it
        // without user action.
        if ((this.settings as PreferencesSettings).isFaceID && this.userType == SecretMode.MASTER) {
            this.binding.ivFaceId.visibility = View.VISIBLE
            // Opens the face ID prompt shortly after the screen is shown
            DateParser.postDelayed(500L) { this.binding.ivFaceId.performClick() }
        } else {
            ViewUtils.hide(this.binding.ivFaceId)
        }

    }

    override fun handleBackPressed() {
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
