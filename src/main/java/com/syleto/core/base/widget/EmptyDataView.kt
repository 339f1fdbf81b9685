/*
 * Shows an empty-state block with a title, an optional start button and an image, all set from XML
 * attributes. applyAttributes copies the typed array into private fields and setupViews pushes
 * them into the bound layout, so the fields must be filled before setupViews runs.
 */
package com.syleto.core.base.widget

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import app.databinding2.ItemEmptyDataViewBinding
import app.listener.EmptyDataListener
import app.view.ViewUtils
import base.BaseBindingView
import com.voicerecoder.syleto.R

class EmptyDataView(
    context: Context,
    attrs: AttributeSet?
) :
    BaseBindingView(context, attrs) {

    private var title: String = ""
    private var startText: String = ""

    var listener: EmptyDataListener? = null
    private var imageResId: Int = R.drawable.ic_empty_data


    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun getStyleableId(): IntArray {
        return R.styleable.EmptyDataView
    }

    /**
     * Reads styleable entries by raw index. A missing string becomes empty, and a missing resource
     * falls back to ic_empty_data.
     */
    override fun applyAttributes(array: TypedArray) {
        title = array.getString(3).orEmpty()
        startText = array.getString(0).orEmpty()
        imageResId = array.getResourceId(1, R.drawable.ic_empty_data)
    }

    override fun getLayoutId(): Int = R.layout.item_empty_data_view

    /**
     * These values are set only in applyAttributes, so the view shows what was inflated from XML.
     */
    override fun setupViews() {
        (binding as ItemEmptyDataViewBinding).apply {
            tvTitle.text = title

            tvStart.apply {
                text = startText
                ViewUtils.setVisible(this, startText.isNotEmpty())
                // The listener is read on each click, so one set after setup still gets the click,
                // and with none set the click does nothing.
                setOnClickListener {
                    listener?.onClicked()
                }
            }

            ivImage.setImageResource(imageResId)
        }
    }
}
