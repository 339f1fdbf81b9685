/*
 * Shows the dialog that follows a successful audio cut. When its view is set up, it logs a fixed
 * event and sizes itself to the window width minus a 24dp dimension. It then hands both buttons to
 * CutSucceedClickListener, with mode 0 for the positive button and mode 1 for the negative one.
 * The navigator stays null unless the code that opens the dialog sets it.
 */
package com.syleto.recorder.ui.call.fragment

import android.view.ViewGroup
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.utils.EventLogger
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CutSucceedDialogBinding
import javax.inject.Inject
import vd.CutSucceedClickListener
import app.recorder.detail.EditRecorderNavigator
import app.util.KeyboardUtils

@AndroidEntryPoint
class CutSucceedDialogFragment :
    Hilt_CutSucceedDialogFragment<CutSucceedDialogBinding, BaseViewModel>(BaseViewModel::class) {
    companion object {
        /**
         * Mode given to the positive button's listener; the negative button passes the literal 1
         * instead.
         */
        const val DEFAULT_MODE = 0
    }

    /** Set by the cut screen that opens this dialog. */
    var navigator: EditRecorderNavigator? = null

    @Inject
    lateinit var eventTracker: EventLogger

    override fun getLayoutId(): Int {
        return R.layout.fragment_cut_succeed_dialog
    }

    override fun setupView() {
        eventTracker.logEvent("HOME_CUTAUDIO_EDIT_SAVE_POPUP")
        val width = KeyboardUtils.getWindowWidth(requireActivity())
        val padding = requireContext().resources.getDimension(R.dimen.dp_24).toInt()
        // Example: a 1080px window with dp_24 resolving to 72px gives a 1008px-wide dialog, and
        // its height wraps the content.
        setDialogSize((width - padding), ViewGroup.LayoutParams.WRAP_CONTENT)
        binding.btnPositive.setOnClickListener(CutSucceedClickListener(this,DEFAULT_MODE))
        binding.btnNegative.setOnClickListener(CutSucceedClickListener(this,1))
    }



}
