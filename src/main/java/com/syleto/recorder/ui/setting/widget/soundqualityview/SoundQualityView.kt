/*
 * A data-bound view that lists sound-quality options in a RecyclerView. setupViews installs a
 * SoundQualityAdapter built with the current listener and defers the first list binding through
 * runWhenReady. Assigning sounds later rebinds at once. Assigning listener later hands it to the
 * adapter that is already installed.
 */
package com.syleto.recorder.ui.setting.widget.soundqualityview

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingView
import com.voicerecoder.syleto.R
import databinding.ItemSoundQualityViewBinding
import quality.QualitySelectListener
import viewext.runWhenReady
import quality.SoundQualityAdapter
import quality.SoundQualityItem

class SoundQualityView(context: Context, attrs: AttributeSet?) : BaseBindingView(context, attrs) {
    override fun getLayoutId(): Int {
        return R.layout.item_sound_quality_view
    }

    /**
     * Each assignment reads binding, creates a fresh LinearLayoutManager and rebinds. The list
     * goes to the layout through a binding variable and is not set on the adapter here.
     */
    var sounds: List<SoundQualityItem> = arrayListOf()
        set(value) {
            field = value
            setupRecyclerView()
        }

    val recyclerView: RecyclerView get() = soundQualityBinding().recyclerView

    var listener: QualitySelectListener? = null
        set(value) {
            field = value
            (soundQualityBinding().recyclerView.adapter as? SoundQualityAdapter)?.listener = field
        }

    override fun setupViews() {
        soundQualityBinding().recyclerView.adapter = SoundQualityAdapter(context, listener)
        runWhenReady {
            setupRecyclerView()
        }
    }

    private fun setupRecyclerView() {
        soundQualityBinding().recyclerView.layoutManager = LinearLayoutManager(context)
        // 20 is the binding variable id that receives the sound list
        soundQualityBinding().setVariable(20, sounds)
        // executePendingBindings applies the new variable immediately instead of waiting for the
        // next frame.
        soundQualityBinding().executePendingBindings()
    }

    private fun soundQualityBinding(): ItemSoundQualityViewBinding {
        return binding as ItemSoundQualityViewBinding
    }
}
