/*
 * Binds one option card to a SelectableItem. When the item is selected, the card and its
 * background view get a true visibility flag and the start icon is tinted colorYellow; otherwise
 * both flags are false and the icon uses grayA2A2A2. No observables are registered, so a rebind
 * follows only setVariable (bit 0x1) or invalidateAll (bit 0x2). A change to isSelected on the
 * same item therefore shows only after one of these.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import com.voicerecoder.syleto.R
import quality.SelectableItem
import quality.SoundQualityItem

/**
 * mapBindings fills 8 slots. Slots 0 to 3 are views with bindings whose tags init clears, with
 * slot 3 kept here as backgroundView. Slots 4 to 7 are looked up through sViewsWithIds.
 */
class OptionItemBinding private constructor(view: View, os: Array<Any?>) :
    CardItemBinding(null, view, os[2] as CardView,  os[4] as ConstraintLayout,  os[1] as AppCompatImageView,  os[7] as AppCompatImageView,  os[6] as TextView,  os[5] as TextView) {
        
    // maps the layout's views by their binding index
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))
companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.clItem, 4)
        sViewsWithIds.put(R.id.tvTitle, 5)
        sViewsWithIds.put(R.id.tvDetail, 6)
        sViewsWithIds.put(R.id.ivPremium, 7)
    }
}
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 19 is accepted; other ids return false so the caller knows the variable
        // is not handled here.
        if (19 == variableId) {
            this.viewState = variable as SelectableItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(19)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
	
    /**
     * Nothing is ever registered with updateRegistration, so no field change can mark this binding
     * dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var ivStartViewSelectedAndIvStartAndroidColorColorYellowIvStartAndroidColorColor2AndroidColorColorYellowIvStartAndroidColorColor2Integer = 0
        var viewStateIsSelected = false
        var viewState = this.viewState
        // 0x3 covers both bits, so every pass that runs recomputes selection, visibility and tint
        // together.
        if ((dirtyFlags and 0x3L) != 0L) {



                // A null viewState leaves the item unselected; otherwise it must be a
                // SoundQualityItem, since the cast throws for any other SelectableItem.
                if(viewState != null) {
                        // read viewState.isSelected
                        viewStateIsSelected = (viewState as SoundQualityItem).isSelected
                }
                if ((dirtyFlags and 0x3L) != 0L) {
                        if(viewStateIsSelected) {
                                dirtyFlags = dirtyFlags or 0x8L
                        }
                        else {
                                dirtyFlags = dirtyFlags or 0x4L
                        }
                }


                // read viewState.isSelected ? @color/colorYellow : @color/grayA2A2A2
                ivStartViewSelectedAndIvStartAndroidColorColorYellowIvStartAndroidColorColor2AndroidColorColorYellowIvStartAndroidColorColor2Integer = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivStart, if(viewStateIsSelected) R.color.colorYellow else R.color.grayA2A2A2)
        }
        // batch finished
        if ((dirtyFlags and 0x3L) != 0L) {
                // Example: isSelected true gives cardRoot and backgroundView a true flag and a
                // yellow icon; false or a null viewState gives false and the gray tint.
                binding.BindingAdapters.setVisible(this.cardRoot, viewStateIsSelected)
                binding.BindingAdapters.setVisible(this.backgroundView, viewStateIsSelected)
            // Below API 21 the tint step is skipped, so the icon keeps whatever tint it already
            // had.
            if(androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivStart.imageTintList = ColorStateList.valueOf(ivStartViewSelectedAndIvStartAndroidColorColorYellowIvStartAndroidColorColor2AndroidColorColorYellowIvStartAndroidColorColor2Integer)
            }
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -0x1
    @JvmField
    val backgroundView: View
    init {
        (os[0] as ConstraintLayout).setTag(null)
        this.cardRoot.setTag(null)
        this.ivStart.setTag(null)
            this.backgroundView = os[3] as View
            this.backgroundView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
