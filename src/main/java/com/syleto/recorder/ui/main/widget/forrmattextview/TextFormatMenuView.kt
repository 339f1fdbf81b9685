/*
 * Shows a horizontal row of text-formatting menu items built from a TextFormat. setupViews must
 * run first. It fixes every item to the dp_44 size in both directions, attaches an adapter whose
 * click listener wraps this view, and binds menus built from a blank TextFormat. Assigning
 * textFormat later rebuilds the menu list from the new format and rebinds immediately.
 */
package com.syleto.recorder.ui.main.widget.forrmattextview

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingView
import com.syleto.recorder.databinding.ItemTextFormatMenuViewBinding
import com.voicerecoder.syleto.R
import common.AppUtils
import inbox.InboxMenuAdapter
import inbox.InboxMenuItem
import inbox.InboxMenuItemClickListener
import inbox.TextFormatMenuListener

class TextFormatMenuView(context: Context, attr: AttributeSet?) : BaseBindingView(context, attr) {

    var listener: TextFormatMenuListener? = null

    var textFormat: TextFormat = TextFormat()
        @SuppressLint("NotifyDataSetChanged")
        set(value) {
            field = value
            // This binds a freshly built list; the menus field keeps the list created in
            // setupViews.
            binding.setVariable(14, AppUtils.createTextFormatMenus(value))
            binding.executePendingBindings()
        }
    /**
     * Reading this before setupViews has run throws UninitializedPropertyAccessException.
     */
    lateinit var menus: List<InboxMenuItem>

    override fun getLayoutId(): Int {
        return R.layout.item_text_format_menu_view
    }

    override fun setupViews() {
        menus = AppUtils.createTextFormatMenus(TextFormat())
        (binding as ItemTextFormatMenuViewBinding).recyclerView.run {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.width = this@TextFormatMenuView.context.resources.getDimension(R.dimen.dp_44).toInt()
                    lp?.height = this@TextFormatMenuView.context.resources.getDimension(R.dimen.dp_44).toInt()
                    return true
                }
            }
            adapter = InboxMenuAdapter(this@TextFormatMenuView.context, InboxMenuItemClickListener(this@TextFormatMenuView))
        }
        binding.setVariable(14, menus)
        binding.executePendingBindings()
    }
}
