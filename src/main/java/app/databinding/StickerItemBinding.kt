/*
 * Binds one cover sticker tile to a CoverIcon passed through variable id 6 and kept in
 * recordStyle. setVariable sets bit 1 and invalidateAll bit 2, each followed by requestRebind;
 * executeBindings then shows clPremium when the icon's name is blank and shows divider when the
 * icon is selected. With no observables registered, later changes to the same object appear only
 * after another setVariable or invalidateAll.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.syleto.recorder.model.model.CoverIcon
import com.voicerecoder.syleto.R

class StickerItemBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : com.syleto.recorder.databinding.ChooseImageItemLayoutBinding(null,
    root, bindings[2] as ConstraintLayout,
    bindings[3] as ShapeableImageView, bindings[1] as View) {
  // Dirty bits: 1 recordStyle, 2 rebind everything.
  @JvmField
  var mDirtyFlags: Long = -1L

  init {
    clPremium.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    divider.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, viewIds))

  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var rootIsBlank: Boolean = false
    var recordStyleSelected: Boolean = false
    var ivStickerSelected: Boolean = false
    var recordStyleName: String? = null
    val recordStyle = this.recordStyle
    // A null recordStyle leaves the name null, so rootIsBlank is false and clPremium is hidden. An
    // empty name gives true, since all returns true on no characters; "Rock" gives false.
    if((dirtyFlags and 0x3L) != 0L) {
      if(recordStyle != null) {
        recordStyleSelected = recordStyle.isSelected
        recordStyleName = recordStyle.name
      }
      // Blank means empty or whitespace only, as decided by Character.isWhitespace.
      rootIsBlank = recordStyleName?.all { Character.isWhitespace(it) } ?: false
      ivStickerSelected = recordStyleSelected
    }
    if((dirtyFlags and 0x3L) != 0L) {
      // A premium badge is shown for blank names and hidden for named icons, as computed above.
      binding.BindingAdapters.setVisible(this.clPremium, rootIsBlank)
      binding.BindingAdapters.setVisible(this.divider, ivStickerSelected)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if(mDirtyFlags != 0L) {
        return true
      }
      return false
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      mDirtyFlags = 2L
    }
    requestRebind()
  }

  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    // Nothing is observed, so field changes never trigger a rebind.
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val handled: Boolean
    // Only variable id 6 is accepted; other ids return false.
    if(6 == variableId) {
      recordStyle = variable as CoverIcon?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      notifyPropertyChanged(6)
      requestRebind()
      handled = true
    }
    else {
      handled = false
    }
    return handled
  }

  companion object {
    @JvmField
    val viewIds: SparseIntArray = SparseIntArray().apply {
      // Four slots in all; ivSticker is placed at slot 3, cast to ShapeableImageView by the
      // primary constructor.
      put(R.id.ivSticker, 3)
    }
  }
}
