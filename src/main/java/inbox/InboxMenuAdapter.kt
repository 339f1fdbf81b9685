/*
 * Binds each inbox menu row by showing the item's icon, tinting it by position and selection, and
 * forwarding taps to the click listener.
 */
package inbox

import android.content.Context
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import com.syleto.recorder.model.extension.getColorFromAttr
import com.voicerecoder.syleto.R
import databinding.ItemInboxMenuItemLayoutBinding
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder

class InboxMenuAdapter(
    val context: Context,
    val itemClickListener: InboxMenuItemClickListener
) : BaseRecyclerAdapter<InboxMenuItem>(ArrayList()) {

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = items[position]

        (holder.binding as ItemInboxMenuItemLayoutBinding).apply {
            imageView.setImageResource(item.iconRes)

            val isSelected = item.selected
            // The row at position 0 always uses colorTextDetail for its icon, whatever its
            // selection. Other rows are white when selected and use the theme's detailTextColor
            // otherwise.
            val tintColor = if (position == 0) {
                context.getColor(R.color.colorTextDetail)
            } else {
                if (isSelected) {
                    context.getColor(R.color.white)
                } else context.getColorFromAttr(R.attr.detailTextColor)
            }

            // Selection still sets the background at position 0; only the icon tint there ignores
            // it.
            val backgroundTintColor = if (isSelected) {
                context.getColor(R.color.primary)
            } else {
                // Colour 0 gives a fully transparent background tint, so unselected rows show no
                // highlight.
                0
            }

            imageView.imageTintList = ColorStateList.valueOf(tintColor)
            imageView.backgroundTintList = ColorStateList.valueOf(backgroundTintColor)

            // The listener is set again on every bind, so a reused row reports the item it
            // currently shows.
            rootLayout.setOnClickListener {
                itemClickListener.onInboxMenuItemClicked(item)
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        return RecyclerViewHolder(
            ItemInboxMenuItemLayoutBinding.inflate(
                LayoutInflater.from(
                    parent?.context
                ), parent, false
            )
        )
    }
}
