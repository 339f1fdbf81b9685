package base

import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

/**
 * A view built from a data-binding layout. The layout is inflated once the view itself is
 * inflated, after the subclass has set up its own fields: then the attributes of
 * [getStyleableId] are handed to [applyAttributes], and [setupViews] and [bindEvents] run.
 */
abstract class BaseBindingView(context: Context, private val attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var binding: ViewDataBinding

    abstract fun getLayoutId(): Int

    open fun getStyleableId(): IntArray? = null

    open fun applyAttributes(a: TypedArray) {}

    open fun setupViews() {}

    open fun bindEvents() {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true)
        val styleable = getStyleableId()
        if (styleable != null) {
            val a = context.obtainStyledAttributes(attrs, styleable)
            applyAttributes(a)
            a.recycle()
        }
        setupViews()
        bindEvents()
    }
}
