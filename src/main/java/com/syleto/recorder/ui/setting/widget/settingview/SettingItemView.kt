/*
 * A settings row whose title, icon, detail text, subtitle, premium marker and switch visibility
 * come from XML attributes. applyAttributes copies the attributes into private fields, and
 * setupViews then pushes those fields into the bound layout. setupViews also routes input to
 * listener, either from a tap on the whole row or from checked changes and touches on sc. The
 * public setters update a field and its view together.
 */
package com.syleto.recorder.ui.setting.widget.settingview

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import base.BaseBindingView
import com.syleto.recorder.model.extension.onAvoidDoubleClick
import com.voicerecoder.syleto.R
import databinding.ItemSettingItemViewBinding
import app.callbacks.CallbackAdapter
import viewext.visible

class SettingItemView(
    context: Context,
    attrs: AttributeSet?
) : BaseBindingView(context, attrs) {
    override fun getStyleableId(): IntArray {
        return R.styleable.SettingItemView
    }

    private var switchHidden = false

    private var detailHidden = false

    private var subtitleHidden = false

    private var premium = false

    private var title = ""

    private var detail = ""

    private var subtitle = ""


    private var icon: Int = R.drawable.ic_term_of_use

    var listener: SettingItemListener? = null

    /**
     * The indices are positions inside R.styleable.SettingItemView, so they must follow the
     * declared attributes. A missing string becomes empty, and a missing icon falls back to
     * ic_term_of_use.
     */
    override fun applyAttributes(a: TypedArray) {
        title = a.getString(6) ?: ""
        icon = a.getResourceId(4, R.drawable.ic_term_of_use)
        detail = a.getString(0) ?: ""
        subtitle = a.getString(2) ?: ""
        premium = a.getBoolean(5, false)
        switchHidden = a.getBoolean(7, false)
        detailHidden = a.getBoolean(1, false)
        subtitleHidden = a.getBoolean(3, false)
    }

    override fun getLayoutId(): Int {
        return R.layout.item_setting_item_view
    }

    override fun setupViews() {
        // The cast needs binding to come from the layout named by getLayoutId, and the fields read
        // below must already hold the attribute values.
        val binding = this.binding as ItemSettingItemViewBinding
        // A row without a switch reacts to taps on the whole row; a row with a switch forwards
        // its checked changes.
        if (switchHidden) {
            binding.root.onAvoidDoubleClick {
                CallbackAdapter(this, 12).c(it)
            }
        } else {
            binding.sc.setOnCheckedChangeListener { _, value ->
                listener?.checkedChange(value)
            }
        }
        // Returning false when no listener is set leaves the touch unconsumed, so sc handles it
        // normally; a listener that returns true swallows it.
        binding.sc.setOnTouchListener { _, _ ->
            listener?.onSwitchTouch() ?: false
        }

        binding.tvTitle.text = title
        binding.ivIcon.setImageResource(icon)
        setSettingDetailAttribute(detail)
        binding.tvDetailWithBg.text = subtitle
        binding.sc.visible(!switchHidden)
        binding.tvDetail.visible(!detailHidden)
        binding.tvDetailWithBg.visible(!subtitleHidden)
        binding.ivPremium.visible(premium)
    }

    /**
     * Setting isChecked fires the checked-change listener from setupViews when the value differs,
     * so listener also hears changes made in code.
     */
    fun setChecked(value: Boolean) {
        (binding as ItemSettingItemViewBinding).sc.isChecked = value
    }

    fun setSettingDetailAttribute(value: String) {
        detail = value
        (binding as ItemSettingItemViewBinding).tvDetail.text = value
    }

    fun setSettingPremiumAttribute(value: Boolean) {
        premium = value
        (binding as ItemSettingItemViewBinding).ivPremium.visible(premium)
    }
}
