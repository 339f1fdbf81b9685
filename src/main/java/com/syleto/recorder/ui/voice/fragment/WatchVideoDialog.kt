/*
 * Shows a full-width dialog with a title, a message and three choices, and reports the outcome
 * through the optional callBack as a PremiumOption. Close, watch and upgrade clicks go to
 * WatchVideoClickListener with kinds 0, 1 and 2. A cancel by back press or outside touch reports
 * CANCELED from onCancel.
 */
package com.syleto.recorder.ui.voice.fragment

import android.content.DialogInterface
import android.view.ViewGroup

import com.syleto.core.base.viewmodel.BaseViewModel
import com.voicerecoder.syleto.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogWatchVideoBinding

import voice.ui.listeners.PremiumOption
import voice.ui.listeners.WatchVideoClickListener

@AndroidEntryPoint
class WatchVideoDialog(private val title: String = "", private val message: String = "", val callBack: ((PremiumOption) -> Unit)? = null) :
    Hilt_WatchVideoDialog<DialogWatchVideoBinding, BaseViewModel>(
        BaseViewModel::class
    ) {
    override fun onCancel(dialog: DialogInterface) {
        // With no callBack set, the cancellation is not reported anywhere.
        callBack?.invoke(PremiumOption.CANCELED)
    }
    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        // Close, watch and upgrade each dismiss and report their choice.
        binding.ivClose.setOnClickListener(WatchVideoClickListener(this, 0))
        binding.playVideoButton.setOnClickListener(WatchVideoClickListener(this, 1))
        binding.premiumButton.setOnClickListener(WatchVideoClickListener(this, 2))
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_watch_video
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
