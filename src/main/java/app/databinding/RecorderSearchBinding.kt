/*
 * Binds a search screen's layout to a RecorderSearchViewModel, whose searchResults list and
 * isLoading flag drive the result list, the progress bar and the empty view. Changes come in
 * through onFieldChange or setVariable, which only OR bits into _dirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock and updates only the
 * views whose inputs changed. Bits 0x1, 0x2, 0x4 and 0x8 mark the list, the loading flag, the view
 * model and a full refresh; 0x10 and 0x20 are added during a pass to record the loading outcome.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableList
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel
import com.voicerecoder.syleto.R

/**
 * Views are taken from the mapped array by slot. Slot 4 holds the included toolbar root, which is
 * wrapped in its own binding only when it exists; otherwise the base receives null.
 */
class RecorderSearchBinding private constructor(
    root: View,
    bindings: Array<Any?>,
) : RecorderSearchBindingBase(null, root, bindings[0] as ConstraintLayout, bindings[3] as ProgressBar,
    bindings[1] as RecyclerView, if (bindings[4] != null) binding.IncludedLayoutBinding.bind(bindings[4] as
    View) else null) {
  /**
   * Starts with every bit set; the init block's invalidateAll replaces that with 0x8 before any
   * pass runs.
   */
  @JvmField
  var _dirtyFlags: Long = -1L

  @JvmField
  val emptyView: EmptyDataView

  /**
   * mapBindings fills an array of 6 slots, using sViewsWithIds for views found by their plain ids.
   */
  constructor(root: View) : this(root,
      ViewDataBinding.mapBindings(null, root, 6, null, sViewsWithIds))

  init {
    // The tags used to locate views are cleared, and the binding is then stored on the root under
    // R.id.dataBinding so it can be fetched again from that view.
    contentLayout.setTag(null)
    emptyView = bindings[2] as EmptyDataView
    emptyView.setTag(null)
    progressBar.setTag(null)
    recyclerView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  public override fun executeBindings() {
    var dirtyFlags = 0L
    // The snapshot and reset happen under the lock, so a change that arrives mid-pass sets fresh
    // bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = _dirtyFlags
      _dirtyFlags = 0
    }
    var vmSearchResultsEmpty: Boolean = true
    var vmShowEmptyView: Boolean = false
    var vmIsLoading: Boolean = false
    var vmIsNotLoading: Boolean = false
    var vmSearchResults: ObservableList<*>? = null
    val viewModel = this.mViewModel
    if ((dirtyFlags and 0xfL) != 0L) {
      // 0xd is 0x1 | 0x4 | 0x8: the list is re-read when it changed, the view model was replaced
      // or all was invalidated, and updateRegistration moves the slot 0 listener to the current
      // list.
      if ((dirtyFlags and 0xdL) != 0L) {
        vmSearchResults = viewModel?.searchResults
        updateRegistration(0, vmSearchResults)
      }
      // Read on any dirty bit because the empty view depends on it. A null view model or flag
      // counts as not loading.
      val isLoading = viewModel?.isLoading
      updateRegistration(1, isLoading)
      vmIsLoading = isLoading?.get() ?: false
      vmIsNotLoading = !vmIsLoading
      // 0x20 means loading is over and 0x10 means still loading; these bits stay in the local
      // copy.
      if((dirtyFlags and 0xfL) != 0L) {
        if(vmIsNotLoading) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        else {
          dirtyFlags = dirtyFlags or 0x10L
        }
      }
    }
    // The list size is checked only after loading ends. Example: isLoading false with an empty or
    // null list gives 0x20 and size 0, so vmSearchResultsEmpty stays true and the empty view
    // shows. While loading, the flag is forced false.
    if ((dirtyFlags and 0x20L) != 0L) {
      if (viewModel != null) {
        vmSearchResults = viewModel.searchResults
      }
      updateRegistration(0, vmSearchResults)
      if ((vmSearchResults?.size ?: 0) != 0) {
        vmSearchResultsEmpty = false
      }
    }
    else {
      vmSearchResultsEmpty = false
    }
    // The empty view shows only when loading is done and there are no results
    if ((dirtyFlags and 0xfL) != 0L && vmIsNotLoading) {
      vmShowEmptyView = vmSearchResultsEmpty
    }
    if ((dirtyFlags and 0xfL) != 0L) {
      this.emptyView.isVisible = vmShowEmptyView
    }
    // 0xe is 0x2 | 0x4 | 0x8, so a list-only change leaves the progress bar alone.
    if ((dirtyFlags and 0xeL) != 0L) {
      this.progressBar.isVisible = vmIsLoading
    }
    // The adapter is fed only under 0xd, so toggling the loading flag does not reset the items.
    if ((dirtyFlags and 0xdL) != 0L) {
      binding.BindingAdapters.setItems(this.recyclerView, vmSearchResults)
    }
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      if (_dirtyFlags != 0L) {
        return true
      }
    }
    return false
  }

  /**
   * Assigns 0x8 rather than OR-ing it; that single bit is in every mask, so every view updates in
   * the next pass.
   */
  override fun invalidateAll() {
    synchronized(this) {
        _dirtyFlags = 0x8L
    }
    requestRebind()
  }

  /**
   * localFieldId is the slot given to updateRegistration: 0 for the list, 1 for the loading flag.
   * Other slots return false and mark nothing.
   */
  public override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> onChangeVmSearchResults(`object` as ObservableList<*>?, fieldId)
      1 -> onChangeVmIsLoading(`object` as ObservableBoolean?, fieldId)
      else -> false
    }
  }

  // fieldId 0 stands for BR._all (any property changed)
  private fun onChangeVmSearchResults(ViewModelSearchResults: ObservableList<*>?,
      fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x1L
        }
        return true
      }
    }
    return false
  }

  /**
   * Marks 0x2 under the same fieldId rule as the list handler, so the progress bar and empty view
   * refresh.
   */
  private fun onChangeVmIsLoading(ViewModelIsLoading: ObservableBoolean?, fieldId: Int): Boolean {
    when (fieldId) {
      0 -> {
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x2L
        }
        return true
      }
    }
    return false
  }

  /**
   * Storing the view model sets 0x4, which makes the list and the loading flag be re-read and
   * re-registered from it. Ids other than 23 return false and change nothing.
   */
  override fun setVariable(variableId: Int, variable: Any?): Boolean  {
    var variableSet = true
    when (variableId) {
      // 23 is the id of the viewModel variable
      23 -> {
        this.mViewModel = variable as RecorderSearchViewModel?
        synchronized(this) {
            _dirtyFlags = _dirtyFlags or 0x4L
        }
        notifyPropertyChanged(23)
        requestRebind()
      }
      else -> {
        variableSet = false
      }
    }
    return variableSet
  }

  companion object {
    /**
     * Maps layout ids of views found by plain id to array slots; slot 4 is the toolbar root handed
     * to the included binding.
     */
    @JvmField
    val sViewsWithIds: SparseIntArray? = SparseIntArray()
    init {
        sViewsWithIds?.put(R.id.toolbar, 4)
        sViewsWithIds?.put(R.id.ivBackground, 5)
    }
  }

}
