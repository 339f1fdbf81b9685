package com.syleto.recorder.ui.voice.fragment

import android.content.DialogInterface
import android.view.ViewGroup

import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.extension.handlePremium
import com.voicerecoder.syleto.R

import dagger.hilt.android.AndroidEntryPoint

import databinding.DialogWatchVideoBinding

import voice.DialogResult

/**
 * After the system re-creates this dialog, it is rebuilt with the defaults: empty title and
 * message, and no callback.
 */
@AndroidEntryPoint
class WatchVideoDialog(private val title: String = "", private val message: String = "", private val callBack: ((DialogResult) -> Unit)? = null) :
    Hilt_WatchVideoDialog<DialogWatchVideoBinding, BaseViewModel>(
        BaseViewModel::class
    ) {
    /**
     * This runs only on back press or an outside touch. Button dismissals do not trigger it, so
     * each close reports at most one result.
     */
    override fun onCancel(dialog: DialogInterface) {
        callBack?.invoke(DialogResult.CANCELED)
    }
    override fun setupView() {
        setDialogSize(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.tvTitle.text = title
        binding.tvMessage.text = message
        binding.btnTryAgain.setOnClickListener {
            callBack?.invoke(DialogResult.TRY_AGAIN)
            dismiss()
        }
        // Upgrade reports no result to the callback.
        binding.btnUpgrade.setOnClickListener {
            requireContext().handlePremium()
            dismiss()
        }
        binding.btnWatch.setOnClickListener {
            callBack?.invoke(DialogResult.WATCH)
            dismiss()
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.dialog_watch_video
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
