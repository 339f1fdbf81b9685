/*
 * Shows the audio format choices as a vertical list under a toolbar whose back icon closes the
 * screen and whose right-side text is hidden. The rows come from a PickerAdapter driven by an
 * AudioFormatListener bound to this activity.
 */
package com.syleto.recorder.ui.setting.activity

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.syleto.recorder.databinding.ActivityAudioFormatBinding
import com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel
import com.voicerecoder.syleto.R
import dagger.hilt.android.AndroidEntryPoint
import extensions.gone
import app.picker.PickerAdapter
import setting.AudioFormatListener

@AndroidEntryPoint
class AudioFormatActivity :
    Hilt_AudioFormatActivity<ActivityAudioFormatBinding, AudioFormatViewModel>(AudioFormatViewModel::class) {
    override fun getLayoutId(): Int = R.layout.activity_audio_format

    override fun setupViews() {
        // This screen has no toolbar action, so the right-side text is removed from the layout.
        binding.toolbar.rightText.gone()
        binding.toolbar.nameText.text = getString(R.string.audio_format)
        binding.toolbar.backIcon.setOnClickListener {
            finish()
        }
        
        val adapter = PickerAdapter(AudioFormatListener(this))
        binding.recyclerView.adapter = adapter
        val layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutManager
    }
}
