/*
 * Lists sample-rate options and passes each row's clicks to an OptionClickListener in mode 0,
 * which reads host through this adapter to reach the activity.
 */
package app.picker

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import biometric.BillingManager
import com.syleto.recorder.model.model.SampleRateItem
import com.voicerecoder.syleto.R
import databinding.ItemSamplePickerLayoutBinding
import listeners.SampleRateSelectListener
import app.view.ViewUtils

class SamplePickerAdapter(
    val host: SampleRateSelectListener
) : BaseRecyclerAdapter<Any>(ArrayList()) {
    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = items[position] as SampleRateItem
        val binding = holder?.binding as ItemSamplePickerLayoutBinding
        // The listener captures the bound position, not the item, and indexes items with it on
        // click.
        binding.container.setOnClickListener(OptionClickListener(position, 0, this))
        // The else belongs to the inner premium check: the "96" row's end icon shows for
        // non-premium users and is hidden for premium ones.
        if (item.sampleRate == "96")
            if (!BillingManager.getApp().isPremiumUser()) {
                binding.iconEnd.visibility = View.VISIBLE
            } else
                ViewUtils.hide(binding.iconEnd)
        binding.setVariable(18, item)

    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        val binding =
            DataBindingUtil.inflate<ItemSamplePickerLayoutBinding>(
                inflater,
                R.layout.item_sample_picker_layout,
                parent,
                false
            )
        return RecyclerViewHolder(binding)
    }


}
