/*
 * Binds an edit dialog's views to an EditRecorderViewModel, tracking what changed in the
 * mDirtyFlags bit set. setVariable marks bit 8, onFieldChange marks bit 1, 2 or 4 when the
 * observed name, list or loading flag fires, and invalidateAll sets bit 16; each then calls
 * requestRebind. executeBindings takes and clears the flags, reads only the model parts whose bits
 * are set, re-registers the observables it read, and pushes text, visibility and list items to the
 * views. Every method here touches mDirtyFlags only inside synchronized(this).
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.recyclerview.widget.RecyclerView
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.model.model.FolderAction
import com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel
import com.voicerecoder.syleto.R

class EditRecorderBinding2 private constructor(
  root: View,
  bindings: Array<Any?>,
) : databinding.FragmentEditRecorderDialogBinding(null,
    root, bindings[1] as ConstraintLayout,
    bindings[2] as ConstraintLayout, bindings[4] as EditText,
    bindings[10] as AppCompatImageView, bindings[8] as ProgressBar,
    bindings[7] as RecyclerView, bindings[12] as TextView,
    bindings[11] as TextView, bindings[5] as TextView,
    bindings[6] as TextView, bindings[3] as TextView) {
  // Dirty bits: 1 durationVal, 2 observableList, 4 isLoading, 8 viewModel, 16 rebind everything.
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * The flags start at -1, but invalidateAll below overwrites them with 16, so the first
   * executeBindings recomputes and writes every view.
   */
  init {
    // The cast result is discarded; it only makes construction fail if slot 9 (clTop in viewIds)
    // is not a ConstraintLayout.
    bindings[9] as ConstraintLayout
    contentLayout.setTag(null)
    dateText.setTag(null)
    durationText.setTag(null)
    (bindings[0] as ConstraintLayout).setTag(null)
    progressBar.setTag(null)
    itemList.setTag(null)
    nameInput.setTag(null)
    rootLayout.setTag(null)
    sizeText.setTag(null)
    // Tagging the root with this binding lets it be looked up again from the root view.
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Collects 13 view slots; viewIds puts clTop, ivReset, tvCancel and tvAccept at slots 9 to 12,
   * which the primary constructor casts by index.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 13, null, viewIds))

  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    // Snapshot and clear under the lock, so a change arriving during this pass sets fresh bits for
    // the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    var isEditName: Boolean = false
    var itemListIsEdit: Boolean = false
    var isFolder: Boolean = false
    var isCreate: Boolean = false
    var nameEditValue: String? = null
    var loading: Boolean = false
    var fileItemName: String? = null
    var observableList: ObservableArrayList<*>? = null
    var durationVal: Boolean = false
    val viewModel = this.mViewModel
    // Each inner mask adds 0x18 (model 8 plus rebind 16) to its own bit. Example: a name change
    // alone gives flags 1; 1 and 0x19 is nonzero but 1 and 0x18 is 0, so only the name text and
    // its visibility are redone.
    if((dirtyFlags and 0x1fL) != 0L) {
      if((dirtyFlags and 0x19L) != 0L) {
        val nameEdit = viewModel?.name
        // Registers the name field under local id 0, which is how its changes reach onFieldChange.
        updateRegistration(0, nameEdit)
        // durationVal below is false only for an empty string; a null name gives !(false), so
        // durationText stays visible.
        nameEditValue = nameEdit?.get() as String?
        durationVal = !(nameEditValue?.isEmpty() ?: false)
      }
      if((dirtyFlags and 0x1aL) != 0L) {
        observableList = viewModel?.observableList
        updateRegistration(1, observableList)
      }
      if((dirtyFlags and 0x18L) != 0L) {
        var recorder: Recorder? = null
        var folderAction: FolderAction? = null
        if(viewModel != null) {
          recorder = viewModel.recorder
          folderAction = viewModel.folder
        }
        fileItemName = recorder?.name
        // With a null model, folderAction is null, giving isEditName and itemListIsEdit true and
        // isFolder and isCreate false.
        isEditName = folderAction != FolderAction.FOLDER
        itemListIsEdit = folderAction != FolderAction.RENAME
        isFolder = folderAction == FolderAction.FOLDER
        isCreate = folderAction == FolderAction.CREATE
      }
      if((dirtyFlags and 0x1cL) != 0L) {
        val loadingObservable: ObservableBoolean? = viewModel?.isLoading
        updateRegistration(2, loadingObservable)
        // Loading reads as false when the model or its observable is null.
        loading = loadingObservable?.get() ?: false
      }
    }
    // Each view write uses the same mask as the reads that feed it, so a view is only touched
    // after its inputs were recomputed.
    if((dirtyFlags and 0x18L) != 0L) {
      binding.BindingAdapters.setVisible(this.contentLayout, isFolder)
      binding.BindingAdapters.setVisible(this.dateText, isEditName)
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.nameInput, fileItemName)
      binding.BindingAdapters.setVisible(this.nameInput, isEditName)
      binding.BindingAdapters.setVisible(this.itemList, itemListIsEdit)
      binding.BindingAdapters.setVisible(this.rootLayout, isCreate)
      binding.BindingAdapters.setVisible(this.sizeText, isCreate)
    }
    if((dirtyFlags and 0x1cL) != 0L) {
      binding.BindingAdapters.setVisible(this.progressBar, loading)
    }
    if((dirtyFlags and 0x1aL) != 0L) {
      binding.BindingAdapters.setItems(this.itemList, observableList)
    }
    if((dirtyFlags and 0x19L) != 0L) {
      androidx.databinding.adapters.TextViewBindingAdapter.setText(this.durationText, nameEditValue)
      binding.BindingAdapters.setVisible(this.durationText, durationVal)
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
      mDirtyFlags = 16L
    }
    requestRebind()
  }

  /**
   * Local id 0 is the name field, 1 the list, 2 the loading flag; only fieldId 0 sets a dirty bit
   * and returns true, any other id returns false and causes no rebind.
   */
  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    var changed = false
    if(localFieldId != 0) {
      if(localFieldId != 1) {
        if(localFieldId != 2) {
          return false
        }
        // The cast only enforces the type; null passes.
        obj as ObservableBoolean?
        if(fieldId == 0) {
          synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
            changed = true
          }
        }
        return changed
      }
      obj as ObservableArrayList<*>?
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2L
          changed = true
        }
      }
      return changed
    }
    obj as ObservableField<*>?
    if(fieldId == 0) {
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 1L
        changed = true
      }
    }
    return changed
  }

  override fun setVariable(variableId: Int, variable: Any?): Boolean {
    val handled: Boolean
    // Only variable id 23 is accepted; any other id returns false and leaves the binding
    // unchanged.
    if(23 == variableId) {
      mViewModel = variable as EditRecorderViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 8L
      }
      // Tells property listeners on this binding that the model changed, then schedules
      // executeBindings.
      notifyPropertyChanged(23)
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
      put(R.id.clTop, 9)
      put(R.id.ivReset, 10)
      put(R.id.tvCancel, 11)
      put(R.id.tvAccept, 12)
    }
  }
}
