/*
 * Binds a layout with three mapped views and no live data: mapBindings finds three views, and init
 * clears their tags, registers this binding on the root and marks everything dirty. setVariable
 * accepts id 7 and only sets a dirty bit. executeBindings then applies fixed values, hiding
 * content and clearing tvTitle.
 */
package app.databinding2

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.voicerecoder.syleto.R

class IntroPageBinding private constructor(
    root: View,
    bindings: Array<Any?>
) : ItemBottomSheetLayoutBinding(
    null,
    root,
    bindings[0] as ConstraintLayout?,
    bindings[2] as LinearLayout?,
    bindings[1] as TextView?
) {
    /**
     * Bit 0x1 marks variable 7 changed and bit 0x2 marks a full invalidation; the initial -1 reads
     * as pending until init replaces it.
     */
    var mDirtyFlags: Long = -1

    constructor(root: View) : this(root, ViewDataBinding.mapBindings(null, root, 3, null, null))

    init {
        this.rootLayout.tag = null
        this.content.tag = null
        this.tvTitle.tag = null
        root.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    public override fun executeBindings() {
        var handoffAnalyticsProperties: Long
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a change made while binding runs
            // schedules another pass.
            handoffAnalyticsProperties = this.mDirtyFlags
            this.mDirtyFlags = 0
        }
        // Either bit gives the same constant output, because no variable value is read.
        if ((handoffAnalyticsProperties and 0x3.toLong()) != 0L) {
            binding.BindingAdapters.setVisible(this.content, false)
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvTitle, null)
        }
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) { return this.mDirtyFlags != 0L }
    }

    public override fun invalidateAll() {
        // Assigns rather than ORs, which still covers every bit that executeBindings tests.
        synchronized(this) { this.mDirtyFlags = 2 }
        this.requestRebind()
    }

    public override fun onFieldChange(localFieldId: Int, localFieldId2: Any?, localFieldId3: Int): Boolean {
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var handled: Boolean = true
        if (7 == variableId) {
            // The value is not kept.
            synchronized(this) { this.mDirtyFlags = this.mDirtyFlags or 0x1.toLong() }
            this.notifyPropertyChanged(7)
            super.requestRebind()
        } else {
            handled = false
        }
        return handled
    }
}
