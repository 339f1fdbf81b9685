/*
 * Displays BottomBarMenu items in a RecyclerView, binding each row through a data-binding layout
 * and forwarding row clicks to the BottomBarListener.
 */
package ui.bottombar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import base.BaseRecyclerAdapter
import bottombar.BottomBarListener
import base.RecyclerViewHolder
import com.syleto.recorder.databinding.ItemBottomBarLayoutBinding

class BottomBarAdapter(
    context: Context,
    private val listener: BottomBarListener
) : BaseRecyclerAdapter<BottomBarMenu>(ArrayList()) {

    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder {
        val inflater = LayoutInflater.from(parent?.context)
        // attachToRoot is false because the RecyclerView attaches the row itself.
        val binding = ItemBottomBarLayoutBinding.inflate(inflater, parent, false)
        return RecyclerViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerViewHolder, position: Int) {
        val item = items[position]
        // The cast throws if the holder holds another binding type.
        val binding = holder.binding as ItemBottomBarLayoutBinding
        // The listener is reset on every bind, so a recycled row reports its current item.
        binding.root.setOnClickListener { listener.onItemClick(item) }
        // variable id of the bound menu item
        binding.setVariable(13, item)
        // Applies the bound item now, so a recycled row never shows the previous one.
        binding.executePendingBindings()
    }
}
