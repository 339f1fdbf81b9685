/*
 * Shows a horizontal bar of BottomBarMenu items through a RecyclerView and data binding.
 * setupViews attaches an adapter whose item listener wraps this view. Assigning data installs a
 * layout manager that sizes items to the list width and marks the first item selected. It then
 * pushes the list to the binding and flushes it at once.
 */
package com.syleto.recorder.ui.main.widget.bottombar

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingView
import ui.bottombar.BottomBarAdapter
import bottombar.BottomBarItemListener
import bottombar.BottomBarListener
import ui.bottombar.BottomBarMenu
import com.syleto.recorder.databinding.ItemBottomBarViewBinding
import com.voicerecoder.syleto.R

class BottomBarView(context: Context, attr: AttributeSet?) : BaseBindingView(context, attr) {

    var listener: BottomBarListener? = null
    var data: List<BottomBarMenu> = ArrayList()
        set(value) {
            field = value
            // An empty list goes straight to the binding, skipping the layout manager and the
            // width / size division that would divide by zero.
            if (value.isEmpty()) {
                binding.setVariable(14, value)
                binding.executePendingBindings()
                return
            }
            (binding as ItemBottomBarViewBinding).list.run {
                // Width is read when each item's params are checked, so with a 1000 px list and 4
                // items every item gets 250 px.
                layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                    override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                        // Items share the list width equally
                        lp?.width = ((binding as ItemBottomBarViewBinding).list.width / value.size)
                        return true
                    }
                }
            }
            // Only the first item is set selected; the other items keep whatever isSelected they
            // arrived with.
            value.firstOrNull()?.isSelected = true
            binding.setVariable(14, value)
            binding.executePendingBindings()
        }

    override fun getLayoutId(): Int {
        return R.layout.item_bottom_bar_view
    }

    override fun setupViews() {
        (binding as ItemBottomBarViewBinding).list.adapter = BottomBarAdapter(context, BottomBarItemListener(this))
    }
}
