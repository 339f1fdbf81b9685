package com.syleto.recorder.ui.setting.fragment

import android.view.ViewGroup
import app.password.PasswordProtectClickListener
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import databinding.FragmentPasswordProtectBinding

/**
 * Offers to protect the app with a master password: close, or open the password dialog.
 */
@AndroidEntryPoint
class PasswordProtectFragment :
    Hilt_PasswordProtectFragment<FragmentPasswordProtectBinding, BaseViewModel>(BaseViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_password_protect

    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.ivClose.setOnClickListener(PasswordProtectClickListener(this, PasswordProtectClickListener.FRAGMENT))
        binding.tvContinue.setOnClickListener(PasswordProtectClickListener(this, 1))
    }
}
