/*
 * Shows CardModelHolder swatches in data-bound cards and reports taps to a ColorPickerListener.
 * Selection lives on the items: a tap rewrites every item's flag and redraws the list, and each
 * bind derives cardSecond's fill colour and visibility from its item.
 */
package app.colorpicker

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding.CardsBinding
import com.voicerecoder.syleto.R
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder

class ColorPickerAdapter(
    val context: Context,
    var listener: ColorPickerListener?
) : BaseRecyclerAdapter<CardModelHolder>(ArrayList()) {

    var enabled = true

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val currentItem: CardModelHolder = items[position]
        // The cast holds because onCreateViewHolder always inflates a CardsBinding.
        val binding = holder?.binding as CardsBinding

        // Listeners are replaced on every bind, so clicks report the item now at this position.
        // The tapped swatch becomes the only selected one.
        binding.cardThird.setOnClickListener {
            items.forEach { it.isSelected = it === currentItem }
            // A full refresh is used because the previously selected card can be anywhere in the
            // list.
            notifyDataSetChanged()
            listener?.onColorChanged(currentItem)
        }

        // Rebinding after a tap therefore clears the fill of the card that was selected before.
        val color = if (currentItem.isSelected()) currentItem.getColor() else Color.TRANSPARENT
        binding.cardSecond.setCardBackgroundColor(color)

        binding.iconView.setOnClickListener { listener?.onMoreColorClick() }

        binding.setVariable(3, currentItem)
        // Applies the new item now, so a recycled view does not briefly show its previous item.
        binding.executePendingBindings()


        // Both branches set visibility because recycled views keep the last value; INVISIBLE keeps
        // the card's space in the layout.
        if (currentItem.isMore()) {
            binding.cardSecond.visibility = View.INVISIBLE
        } else {
            binding.cardSecond.visibility = View.VISIBLE
        }

    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        return RecyclerViewHolder(
            DataBindingUtil.inflate<CardsBinding>(
                LayoutInflater.from(parent?.context),
                R.layout.item_color_picker_layout,
                parent,
                false
            )
        )
    }
}
