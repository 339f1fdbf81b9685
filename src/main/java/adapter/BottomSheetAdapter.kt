/*
 * Each row is inflated from item_bottom_sheet_layout through data binding and gets its item. A
 * click rewrites every item's selected flag and then redraws all rows.
 */
package adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import app.databinding2.ItemBottomSheetLayoutBinding
import base.BaseRecyclerAdapter
import base.RecyclerViewHolder
import com.syleto.core.data.model.ItemBottomSheetData
import com.voicerecoder.syleto.R

/**
 * Rows of the bottom sheet picker. The items arrive through the sheet's binding; a click makes
 * that row the only selected one.
 */
class BottomSheetAdapter : BaseRecyclerAdapter<ItemBottomSheetData>(ArrayList()) {
    override fun onCreateViewHolder(parent: ViewGroup?): RecyclerViewHolder =
        RecyclerViewHolder(
            DataBindingUtil.inflate<ItemBottomSheetLayoutBinding>(LayoutInflater.from(parent!!.context), R.layout.item_bottom_sheet_layout, parent, false)
        )

    override fun onBindViewHolder(holder: RecyclerViewHolder?, position: Int) {
        val item = items[position]
        val binding = holder?.binding as ItemBottomSheetLayoutBinding
        // executePendingBindings applies the variable at once, before the row is drawn, instead of
        // waiting for the next frame.
        binding.setVariable(7, item)
        binding.executePendingBindings()
        binding.root.setOnClickListener {
            // The comparison is by identity, so only the clicked object ends up true even if
            // another item is equal. For example, clicking row 2 of 3 gives false, true, false.
            items.forEach { it.isSelected = it === item }
            // The whole list is redrawn because the previously selected row, wherever it sits,
            // must also show that it is no longer selected.
            notifyDataSetChanged()
        }
    }
}
