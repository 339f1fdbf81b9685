/*
 * Binds the sound quality rows. Each bind sets the title, shows the premium marker on HI_FI for
 * non-premium users and sets the click listener, then pushes the item into the row's binding.
 */
package quality

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import app.databinding.CardItemBinding
import app.picker.SelectOnClickListener
import app.sensor.DateParser
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import biometric.BillingManager
import com.voicerecoder.syleto.R

/**
 * Rows of the sound quality picker (item_sound_picker_layout, variable 19). A tap goes through
 * SelectOnClickListener, which moves the selection when [selectable] and tells [listener].
 */
class SoundQualityAdapter(
    private val context: Context,
    var listener: QualitySelectListener?,
    val selectable: Boolean = true
) : BaseRecyclerAdapter<Any>(ArrayList()) {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        // Every item must be a SoundQualityItem, because any other type fails this cast.
        val item = items[position] as SoundQualityItem
        val binding = holder?.binding as CardItemBinding
        // A new listener is set on each bind so that it carries this row's item and position.
        binding.root.setOnClickListener(SelectOnClickListener(item, this, position))
        holder.itemView.findViewById<TextView>(R.id.tvTitle)?.text = DateParser.getTitle(item.quality, context)
        // HI_FI is the premium quality.
        binding.ivEnd.visibility =
            if (item.quality == SoundQuality.HI_FI && !BillingManager.getApp().isPremiumUser()) View.VISIBLE else View.GONE
        binding.setVariable(19, item)
        // Runs the binding at once so that a recycled row shows this item before it is drawn.
        binding.executePendingBindings()
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        // The row is inflated without being attached, because the RecyclerView adds it itself.
        val binding = DataBindingUtil.inflate<CardItemBinding>(
            LayoutInflater.from(parent?.context), R.layout.item_sound_picker_layout, parent, false
        )
        return RecyclerViewHolder(binding)
    }
}
