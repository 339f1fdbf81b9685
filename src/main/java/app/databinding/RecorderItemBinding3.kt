/*
 * Binds one audio-format list item to an AudioFormatItem set as variable id 9. Nothing is
 * observed, so only setVariable (bit 0x1) and invalidateAll (bit 0x2) lead executeBindings to
 * rebind. Each pass shows the format text, shows cardView only for a selected item, and tints
 * ivClose yellow when selected or gray otherwise.
 */
package app.databinding

import android.content.res.ColorStateList
import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.model.model.AudioFormatItem
import com.voicerecoder.syleto.R

class RecorderItemBinding3 private constructor(rootView: View, bindings: Array<Any?>) :
    databinding.ItemFormatPickerLayoutBinding(
        null,
        rootView,
        bindings[2] as CardView,
        bindings[4] as ConstraintLayout,
        bindings[1] as AppCompatImageView,
        bindings[3] as TextView
    ) {
    /**
     * -1 keeps hasPendingBindings true until the init block's invalidateAll sets 0x2.
     */
    @JvmField
    var mDirtyFlags: Long = -1

    /**
     * Fills a 5-slot array; slot 4 is found through sViewsWithIds and the rest through layout
     * tags.
     */
    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, sViewsWithIds))

    init {
        cardView.setTag(null)
        ivClose.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        tvMessage.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Assigns 0x2, which is inside the 0x3 mask, so the next pass rebinds every view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 2
        }
        requestRebind()
    }

    /**
     * Only id 9 is accepted. A null item rebinds as unselected with null text, which hides
     * cardView and gives ivClose the gray tint.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (9 == variableId) {
            recorderModel = variable as AudioFormatItem?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            notifyPropertyChanged(9)
            super.requestRebind()
            true
        } else {
            false
        }
    }

    /**
     * No observable is registered, so field changes never cause a rebind.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    /**
     * Takes and clears the pending bits under the lock before reading recorderModel, so a
     * setVariable arriving mid-pass schedules another pass.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var recorderModelIsSelected = false
        var recorderModelAudioFormat: String? = null
        val ivCloseTintColor: Int
        val recorderModel = recorderModel
        val dirtyFlagsRecorderModelIsSelected = dirtyFlags and 0x3L
        if (dirtyFlagsRecorderModelIsSelected != 0L) {
            if (recorderModel != null) {
                recorderModelAudioFormat = recorderModel.audioFormat
                recorderModelIsSelected = recorderModel.isSelected
            }
            // 0x8 and 0x4 only mark the chosen branch in this local copy and are not read again.
            if (dirtyFlagsRecorderModelIsSelected != 0L) {
                if (recorderModelIsSelected) {
                    dirtyFlags = dirtyFlags or 0x8L
                } else {
                    dirtyFlags = dirtyFlags or 0x4L
                }
            }
            // Resolves the color resource against ivClose's context.
            ivCloseTintColor =
                ViewDataBinding.getColorFromResource(ivClose, if (recorderModelIsSelected) R.color.colorYellow else R.color.grayA2A2A2)
        } else {
            // This 0 is never applied, because the tint is written only under the same 0x3 mask.
            ivCloseTintColor = 0
        }
        if ((dirtyFlags and 0x3L) != 0L) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(tvMessage, recorderModelAudioFormat)
            binding.BindingAdapters.setVisible(cardView, recorderModelIsSelected)
            // Image tinting needs API 21 or newer.
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                ivClose.setImageTintList(
                    ColorStateList.valueOf(
                        ivCloseTintColor
                    )
                )
            }
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.clItem, 4)
        }
    }
}
