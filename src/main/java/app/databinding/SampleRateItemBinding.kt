/*
 * Binds one sample rate option row to a SampleRateItem. Setting the model sets bit 0 and
 * invalidateAll sets bit 1, and each one schedules a rebind. executeBindings takes and clears the
 * flags under the lock, reads isSelected and sampleRate, picks the icon tint from isSelected, then
 * writes all three values. A null model binds as unselected with a null label.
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
import androidx.databinding.adapters.TextViewBindingAdapter
import com.syleto.recorder.model.model.SampleRateItem
import com.voicerecoder.syleto.R

public class SampleRateItemBinding private constructor(view: View, bindings: Array<Any?>) : databinding.ItemSamplePickerLayoutBinding(
    null,
    view,
    bindings[2] as CardView,
    bindings[4] as ConstraintLayout,
    bindings[1] as AppCompatImageView,
    bindings[6] as AppCompatImageView,
    bindings[3] as TextView
) {
  // bit 0: model changed, bit 1: everything invalidated
  var mDirtyFlags: Long = -1

  init {
    this.cardContainer.setTag(null)
    this.iconStart.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    this.label.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Of the seven slots, 4 to 6 come from the IDs in VIEW_INDEXES; the root and the tagged views in
   * the other slots have their tags cleared in init.
   */
  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_INDEXES))

  public override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 2
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    return false
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet: Boolean = true
    if (18 == variableId) {
      this.mModel = variable as SampleRateItem?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(18)
      requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
        var modelIsSelected: Boolean = false
        // a holds the resolved tint colour; it stays 0 only when neither flag bit is set, and in
        // that case the block that applies it is skipped too.
        var a: Int = 0
        var modelSampleRate: String? = null
        var flag = synchronized(this) {
          val pending = mDirtyFlags
          mDirtyFlags = 0
          pending
        }
    val model = this.mModel

      // getColorFromResource resolves the colour resource through iconStart's context, so the tint
      // is looked up in that context's resources.
      if ((flag and 0x3L) != 0L) {


            if (model != null) {
                // read model.isSelected
                modelIsSelected = model.isSelected
                // read model.sampleRate
                modelSampleRate = model.sampleRate
            }
        if ((flag and 0x3L) != 0L) {
            if (modelIsSelected) {
                    flag = flag or 0x8L
            }
            else {
                    flag = flag or 0x4L
            }
        }


            // read model.isSelected ? @color/colorYellow : @color/grayA2A2A2
        a = ViewDataBinding.getColorFromResource(this.iconStart, if (modelIsSelected) R.color.colorYellow else R.color.grayA2A2A2)
    }
      // For example, a model with isSelected true passes true to setVisible for cardContainer and
      // tints iconStart colorYellow; isSelected false passes false and tints it grayA2A2A2.
      if ((flag and 0x3L) != 0L) {
            binding.BindingAdapters.setVisible(this.cardContainer, modelIsSelected)
            TextViewBindingAdapter.setText(this.label, modelSampleRate)
            // setImageTintList exists from API 21, so on older builds iconStart keeps its own tint.
            if (getBuildSdkInt() >= 21) {
            this.iconStart.setImageTintList(ColorStateList.valueOf(a))
      }

    }
  }

  public companion object {
    @JvmField
    val VIEW_INDEXES: SparseIntArray = SparseIntArray()

    init {
      VIEW_INDEXES.put(R.id.clItem, 4)
      VIEW_INDEXES.put(R.id.tvKhz, 5)
      VIEW_INDEXES.put(R.id.ivPremium, 6)
    }
  }
}
