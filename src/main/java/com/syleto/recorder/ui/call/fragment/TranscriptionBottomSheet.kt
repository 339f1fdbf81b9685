/*
 * Shows a transcription bottom sheet and tints its time label with the folder color of the view
 * model's current title. If titleLazy has no value, or the title has no folder, null is passed to
 * the getColor extension.
 */
package com.syleto.recorder.ui.call.fragment

import android.content.res.ColorStateList
import com.syleto.recorder.model.extension.getColor
import com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import app.databinding.TranscriptionBinding

@AndroidEntryPoint
class TranscriptionBottomSheet :
    Hilt_TranscriptionBottomSheet<TranscriptionBinding, TranscriptionViewModel>(
        TranscriptionViewModel::class
    ) {
    override fun getLayoutId(): Int {
        return R.layout.fragment_transcription_bottom_sheet
    }

    override fun setupView() {
        binding.timeText.backgroundTintList =
            ColorStateList.valueOf(
                getColor(viewModel.titleLazy.value?.folder?.rawColor)
            )
    }

}
