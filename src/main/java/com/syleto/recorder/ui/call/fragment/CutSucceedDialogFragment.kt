package com.syleto.recorder.ui.call.fragment

import android.view.ViewGroup
import com.syleto.core.base.fragment.BaseDialogFragment
import com.syleto.core.base.viewmodel.BaseViewModel
import com.syleto.recorder.model.utils.EventTracker
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.CutSucceedDialogBinding
import javax.inject.Inject
import vd.CutSucceedClickListener
import navigation.Navigator
import app.util.KeyboardUtils

@AndroidEntryPoint
class CutSucceedDialogFragment :
    BaseDialogFragment<CutSucceedDialogBinding, BaseViewModel>(BaseViewModel::class) {
    companion object {
        const val DEFAULT_MODE = 0
    }

    @Inject
    lateinit var navigator: Navigator

    @Inject
    lateinit var eventTracker: EventTracker

    override fun getLayoutId(): Int {
        return R.layout.fragment_cut_succeed_dialog
    }

    override fun setupView() {
        // Logged on every setupView run, so a rebuilt dialog logs the event again.
        eventTracker.logEvent("HOME_CUTAUDIO_EDIT_SAVE_POPUP")
        val width = KeyboardUtils.getWindowWidth(Z())
        val padding = b0().resources.getDimension(R.dimen.dp_24).toInt()
        // Width is the window width minus the dp_24 dimension converted to pixels; the height
        // follows the content.
        setDialogSize((width - padding), ViewGroup.LayoutParams.WRAP_CONTENT)
        // One listener class serves both buttons: mode 0 here, mode 1 for the negative button.
        binding.btnPositive.setOnClickListener(CutSucceedClickListener(this,DEFAULT_MODE))
        binding.btnNegative.setOnClickListener(CutSucceedClickListener(this,1))
    }



}
