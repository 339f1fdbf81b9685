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
abstract class BaseBindingView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {
    lateinit var binding: ViewDataBinding

    // Read while the inflater still stands on this view's tag (by onFinishInflate it has moved on).
    private val styledAttributes: TypedArray? = getStyleableId()?.let { context.obtainStyledAttributes(attrs, it) }

    abstract fun getLayoutId(): Int

    open fun getStyleableId(): IntArray? = null

    open fun applyAttributes(a: TypedArray) {}

    open fun setupViews() {}

    open fun bindEvents() {}

    override fun onFinishInflate() {
        super.onFinishInflate()
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), this, true)
        val a = styledAttributes
        if (a != null) {
            applyAttributes(a)
            a.recycle()
        }
        setupViews()
        bindEvents()
    }
}
