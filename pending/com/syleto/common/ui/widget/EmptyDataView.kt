/*
 * Custom view that shows an empty-data message with an icon, inflated from
 * R.layout.item_empty_data_view through BaseCustomView. applyAttributes reads the text and icon
 * from XML attributes, falling back to a default string and drawable, and bindData writes them
 * into the binding's text and image views.
 */
package com.syleto.common.ui.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import com.voicerecoder.syleto.R
import databinding.ItemEmptyDataViewBinding
import resources.Styleable
import widget.BaseCustomView

class EmptyDataView(context: Context, attrs: AttributeSet?) :
    BaseCustomView(context, attrs) {

    companion object {
        /**
         * Indices into the Styleable.EmptyDataView attribute array, so getString(1) reads the text
         * and getResourceId(0) reads the icon.
         */
        const val EMPTY_TEXT_ATTR = 1
        const val EMPTY_ICON_ATTR = 0
    }

    override val layoutId: Int
        get() = R.layout.item_empty_data_view
    override val styleableId: IntArray?
        get() = Styleable.EmptyDataView

    private var emptyText: String = ""
    private var emptyIconRes: Int = R.drawable.ic_empty_data

    override fun applyAttributes(a: TypedArray) {
        // A text attribute that is absent or null becomes the R.string.empty_data string.
        emptyText = a.getString(EMPTY_TEXT_ATTR) ?: context.getString(R.string.empty_data)
        emptyIconRes = a.getResourceId(EMPTY_ICON_ATTR, R.drawable.ic_empty_data)
    }

    override fun bindData() {
        val binding = getBinding() as ItemEmptyDataViewBinding
        binding.textView.text = emptyText
        binding.imageView.setImageResource(emptyIconRes)
    }
}
