/*
 * Binds one selectable background tile to a BackgroundIcon passed through variable id 2 and kept
 * in mRecorder. setVariable sets bit 1 and invalidateAll bit 2, each followed by requestRebind;
 * executeBindings then shows ivSelection and divider together when the icon is selected and hides
 * both otherwise. No observables are registered, so a later change to isSelected on the same
 * object shows only after setVariable or invalidateAll is called again.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.google.android.material.imageview.ShapeableImageView
import com.syleto.recorder.model.model.BackgroundIcon
import com.voicerecoder.syleto.R

class SelectableItemBinding2 private constructor(
  root: View,
  bindings: Array<Any?>,
) : com.syleto.recorder.databinding.BackgroundItemLayoutBinding(null,
    root, bindings[3] as ShapeableImageView, bindings[4] as AppCompatImageView, bindings[1] as View) {
  // Dirty bits: 1 recorder, 2 rebind everything.
  @JvmField
  var mDirtyFlags: Long = -1L

  @JvmField
  val ivSelection: AppCompatImageView

  init {
    (bindings[0] as ConstraintLayout).setTag(null)
    // Held from slot 2 because the parent binding takes no selection icon.
    ivSelection = bindings[2] as AppCompatImageView
    ivSelection.setTag(null)
    divider.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 5, null, viewIds))

  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var vSelectedSelected: Boolean = false
    val recorder = this.mRecorder
    // A null icon keeps vSelectedSelected false, which hides both views.
    if((dirtyFlags and 0x3L) != 0L) {
      if(recorder != null) {
        vSelectedSelected = recorder.isSelected
      }
    }
    if((dirtyFlags and 0x3L) != 0L) {
      binding.BindingAdapters.setVisible(this.ivSelection, vSelectedSelected)
      binding.BindingAdapters.setVisible(this.divider, vSelectedSelected)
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

  /**
   * No observables are registered here, so this always returns false.
   */
  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    return false
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val handled: Boolean
    // Only variable id 2 is accepted; the value must be a BackgroundIcon or null.
    if(2 == variableId) {
      mRecorder = variable as BackgroundIcon?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
      }
      notifyPropertyChanged(2)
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
      // Five slots in all; ivBackground and ivPremium are placed at slots 3 and 4.
      put(R.id.ivBackground, 3)
      put(R.id.ivPremium, 4)
    }
  }
}
