/*
 * Shows or hides the empty-state icons of a recorder screen according to the recordMode LiveData
 * of a VoiceRecorderViewModel. setVariable stores the view model and sets bit 2, onFieldChange
 * sets bit 0 when the observed LiveData changes, and invalidateAll sets bit 3. executeBindings
 * takes and clears the flags under the lock and re-registers the LiveData in slot 0, so the
 * observer follows the current view model. It then passes whether the LiveData's value is
 * RecorderMode.MANAGER to both icons.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel
import com.voicerecoder.syleto.R
import app.recorder.voice.RecorderMode

public class VoiceEmptyBinding private constructor(view: View, bindings: Array<Any?>) : VoiceRecorderBinding(
    null,
    view,
    bindings[0] as ConstraintLayout,
    bindings[4] as AppCompatImageView,
    bindings[2] as AppCompatImageView,
    bindings[1] as AppCompatImageView
) {
  // bit 0: recorder mode data changed, bit 2: view model changed, bit 3: everything invalidated
  var mDirtyFlags: Long = -1

  init {
    this.rootLayout.setTag(null)
    this.bottomIcon.setTag(null)
    this.middleIcon.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 7, null, VIEW_INDEXES))

  public override fun invalidateAll() {
    synchronized(this) {
          mDirtyFlags = 8
    }
    requestRebind()
  }

  public override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return mDirtyFlags != 0L
    }
  }

  public override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    // ID 21 still returns true, telling the caller the variable was handled even though it is not
    // stored; any ID other than 21 and 23 returns false.
    if (21 == variableId) {
      // the record mode variable is accepted but not bound in this layout
    }
    else {
      if (23 != variableId) {
        return false
      }
      this.mViewModel = variable as VoiceRecorderViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x4L
      }
      notifyPropertyChanged(23)
      requestRebind()
    }
    return true
  }

  public override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
    var changed: Boolean = false
    // Slot 0 is the only observed field, the recordMode LiveData registered in executeBindings;
    // field ID 0 marks it changed, and returning true lets the library schedule a rebind.
    if (localFieldId != 0) {
      return false
    }
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
        changed = true
      }
    }
    return changed
  }

  public override fun executeBindings() {
        var recordModeEqualsRecorderModeJavaLangObjectNull: Boolean = false
        val flag = synchronized(this) {
          val pending = mDirtyFlags
          mDirtyFlags = 0
          pending
        }
    val viewModel = this.mViewModel

      // The mask 0xd covers bits 0, 2 and 3, so a LiveData change, a new view model or a full
      // invalidation each rerun this block.
      if ((flag and 0xdL) != 0L) {
        val recorderMode: androidx.lifecycle.LiveData<*>? = viewModel?.recordMode
        // A null view model gives a null LiveData here, and registering null drops whatever slot 0
        // was observing before.
        updateLiveDataRegistration(0, recorderMode)
            // read viewModel.recorderMode == RecorderMode.MANAGER
        if (recorderMode?.value == RecorderMode.MANAGER) {
          recordModeEqualsRecorderModeJavaLangObjectNull = true
        }
    }
      if ((flag and 0xdL) != 0L) {
            binding.BindingAdapters.setVisible(this.bottomIcon, recordModeEqualsRecorderModeJavaLangObjectNull)
            binding.BindingAdapters.setVisible(this.middleIcon, recordModeEqualsRecorderModeJavaLangObjectNull)
      }
  }

  public companion object {
    @JvmField
    val VIEW_INDEXES: SparseIntArray = SparseIntArray()

    init {
      VIEW_INDEXES.put(R.id.ivEmpty, 3)
      VIEW_INDEXES.put(R.id.ivPremium, 4)
      VIEW_INDEXES.put(R.id.ivSortEmpty, 5)
      VIEW_INDEXES.put(R.id.ivSearchEmpty, 6)
    }
  }
}
