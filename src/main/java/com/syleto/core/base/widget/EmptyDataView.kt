package com.syleto.core.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.databinding2.ItemEmptyDataViewBinding
import app.listener.EmptyDataListener
import app.res.StyleableAttrs
import app.util.ViewUtils
import app.view.BaseBindingView
import com.voicerecoder.syleto.R

class EmptyDataView(
    context: Context,
    attrs: AttributeSet?
) :
    BaseBindingView(context, attrs) {

    private var title: String = ""
    private var startText: String = ""

    // Not stored: the getter always returns null and the setter ignores its value.
    var listener: EmptyDataListener?
        get() = null
        set(value) {}
    private var imageResId: Int = R.drawable.ic_empty_data


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getStyleableId(): IntArray {
        return StyleableAttrs.EmptyDataView
    }

    override fun readAttributes(array: TypedArray) {
        // A missing title or start text becomes an empty string, never null.
        title = array.getString(3).orEmpty()
        startText = array.getString(0).orEmpty()
        imageResId = array.getResourceId(1, R.drawable.ic_empty_data)
    }

    override fun getLayoutId(): Int = R.layout.item_empty_data_view

    /**
     * These values are set only in readAttributes, so the view shows what was inflated from XML.
     */
    override fun bindViews() {
        (binding as ItemEmptyDataViewBinding).apply {
            tvTitle.text = title

            tvStart.apply {
                text = startText
                // The start button's visibility depends on whether its text is empty.
                ViewUtils.gone(this, startText.isEmpty())
                setOnClickListener {
                    listener?.onClicked()
                }
            }

            ivImage.setImageResource(imageResId)
        }
    }
}
