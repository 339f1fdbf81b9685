/*
 * Binds a folder edit screen's views to a ModifyFolderViewModel using the Android data binding
 * library. setVariable stores the view model and sets bit 0, while invalidateAll sets bit 1.
 * Either one schedules a rebind, and executeBindings later takes and clears the flags under the
 * object's lock before updating the views. The only bound value is whether the view model's
 * defaultFolder is null, which is passed to BindingAdapters.setVisible for tvTitle.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel
import com.voicerecoder.syleto.R

public class FolderModifyBinding private constructor(view: View, bindings: Array<Any?>) : FolderModifyBaseBinding(
    null,
    view,
    bindings[0] as ConstraintLayout,
    bindings[2] as AppCompatImageView,
    bindings[3] as TextView,
    bindings[1] as TextView
) {
  // bit 0: view model changed, bit 1: everything invalidated
  var mDirtyFlags: Long = -1

  init {
    this.clHeader.setTag(null)
    this.tvTitle.setTag(null)
    view.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * mapBindings fills four slots: the IDs in VIEW_INDEXES land in slots 2 and 3, and slots 0 and 1
   * hold the views found by their binding tags, which init then clears.
   */
  public constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 4, null, VIEW_INDEXES))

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
    if (23 == variableId) {
      this.viewModel = variable as ModifyFolderViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 0x1L
      }
      notifyPropertyChanged(23)
      requestRebind()
    }
    else {
      variableSet = false
    }
    return variableSet
  }

  public override fun executeBindings() {
    val flag = synchronized(this) {
      val pending = mDirtyFlags
      mDirtyFlags = 0
      pending
    }
    val viewModel = this.viewModel
    var viewModelDefaultFolderJavaLangObjectNull: Boolean = false

    // read viewModel.defaultFolder == null
    if ((flag and 0x3L) != 0L && viewModel?.defaultFolder == null) {
      viewModelDefaultFolderJavaLangObjectNull = true
    }
    if ((flag and 0x3L) != 0L) {
      binding.BindingAdapters.setVisible(this.tvTitle, viewModelDefaultFolderJavaLangObjectNull)
    }
  }

  public companion object {
    @JvmField
    val VIEW_INDEXES: SparseIntArray = SparseIntArray()

    init {
      VIEW_INDEXES.put(R.id.ivBack, 2)
      VIEW_INDEXES.put(R.id.tvSave, 3)
    }
  }
}
