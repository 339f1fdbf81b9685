/*
 * Shows a horizontal strip of colour cards in a RecyclerView fed through data binding. setupViews
 * creates the adapter with the current listener and adds the spacing decoration. The listener
 * setter forwards later listeners into that adapter. Both assigning colors and the first layout
 * pass call bindData. bindData installs a layout manager that gives every item this view's height,
 * then hands the list to the binding.
 */
package com.syleto.recorder.ui.main.widget.colorpicker

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import base.BaseBindingView
import app.colorpicker.CardModelHolder
import app.colorpicker.ColorPickerAdapter
import app.colorpicker.ColorPickerListener
import com.syleto.recorder.databinding.ItemColorPickerViewBinding
import com.voicerecoder.syleto.R
import decoration.SpacingItemDecoration
import androidx.core.view.doOnLayout

class ColorPickerView(context: Context, attr: AttributeSet?) : BaseBindingView(context, attr) {

    companion object {
        const val defaultIndex = 0
    }

    var listener: ColorPickerListener? = null
        set(value) {
            field = value
            (colorPickerBinding.recyclerView.adapter as? ColorPickerAdapter)?.listener = value
        }

    var colors: List<CardModelHolder> = ArrayList()
        set(value) {
            field = value
            bindData()
        }

    override fun getLayoutId(): Int {
        return R.layout.item_color_picker_view
    }

    override fun setupViews() {
        val size = context.resources.getDimension(R.dimen.dp_8).toInt()
        this.colorPickerBinding.recyclerView.run {
            adapter = ColorPickerAdapter(this@ColorPickerView.context, listener)
            // Adds the spacing only when no decoration exists, so a repeated setupViews call does
            // not double the gaps.
            if (itemDecorationCount == 0) {
                addItemDecoration(SpacingItemDecoration(size))
            }
        }
        // Rebinds once the view has a real height, since a bindData call before layout captures a
        // height of 0.
        doOnLayout {
            bindData()
        }
    }

    fun bindData() {
        // Captured once per call, so items keep this height until bindData runs again.
        val viewHeight = height
        colorPickerBinding.recyclerView.run {
            layoutManager = object : LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false) {

                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {
                    lp?.height = viewHeight
                    return true
                }
            }
        }
        colorPickerBinding.setVariable(4, colors)
        colorPickerBinding.executePendingBindings()
    }

    val colorPickerBinding: ItemColorPickerViewBinding
        get() = binding as ItemColorPickerViewBinding

    fun setColorEnabled(enabled : Boolean){
        (colorPickerBinding.recyclerView.adapter as? ColorPickerAdapter)?.enabled = enabled
    }
}
