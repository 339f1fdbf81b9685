/*
 * Image button with no background drawable, whose icon can be tinted through a colour filter set
 * by setTintColor.
 */
package com.syleto.core.ui.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageButton

@SuppressLint("AppCompatCustomView")
class TImageButton(context: Context, attrs: AttributeSet?) : ImageButton(context, attrs) {
    init {
        background = null
    }

    fun setTintColor(color: Int) {
        setColorFilter(color)
    }

}
