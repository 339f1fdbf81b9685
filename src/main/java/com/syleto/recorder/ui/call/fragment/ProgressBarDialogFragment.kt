/*
 * Shows a full-screen progress dialog that can't be cancelled, with no logic beyond its layout and
 * size, so whoever shows it must also dismiss it.
 */
package com.syleto.recorder.ui.call.fragment

import android.view.ViewGroup
import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding2.ProgressBarDialogBinding

@AndroidEntryPoint
class ProgressBarDialogFragment :
    Hilt_ProgressBarDialogFragment<ProgressBarDialogBinding, BaseViewModel>(BaseViewModel::class) {
    override fun getLayoutId(): Int {
        return R.layout.fragment_progress_bar_dialog
    }

    override fun setupView() {
        isCancelable = false
        setDialogSize(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
    }


}
