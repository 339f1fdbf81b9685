package com.syleto.recorder.ui.setting.fragment

import android.view.ViewGroup
import app.databinding.IncomingIntroBindingBase
import com.applovin.impl.a.a.ClickDispatcher
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * Tells that battery optimisation stops call recording; continue closes it (ClickDispatcher's
 * last branch).
 */
@AndroidEntryPoint
class DisableBatteryDialogFragment :
    Hilt_DisableBatteryDialogFragment<IncomingIntroBindingBase, BaseViewModel>(BaseViewModel::class) {

    override fun getLayoutId(): Int = R.layout.fragment_dialog_disable_battery

    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnContinue.setOnClickListener(ClickDispatcher(this, 28))
    }
}
