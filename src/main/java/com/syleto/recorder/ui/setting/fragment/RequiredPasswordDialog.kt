package com.syleto.recorder.ui.setting.fragment

import android.view.ViewGroup
import app.databinding.PasswordDialogBinding
import app.password.RequiredPasswordClickListener
import app.setting.listeners.PasswordHelperCallback
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.model.PreferencesStore
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Asks for the master passcode; [passwordHelper] learns whether it was entered right (false on
 * cancel).
 */
@AndroidEntryPoint
class RequiredPasswordDialog :
    Hilt_RequiredPasswordDialog<PasswordDialogBinding, BaseViewModel>(BaseViewModel::class) {

    var passwordHelper: PasswordHelperCallback? = null

    val lazyValue: Lazy<PreferencesStore> = lazy { sharePrefs as PreferencesStore }

    override fun getLayoutId(): Int = R.layout.fragment_required_password

    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        isCancelable = false
        binding.tvCancel.setOnClickListener(RequiredPasswordClickListener(this, RequiredPasswordClickListener.CLOSE))
        binding.tvConfirm.setOnClickListener(RequiredPasswordClickListener(this, 1))
    }
}
