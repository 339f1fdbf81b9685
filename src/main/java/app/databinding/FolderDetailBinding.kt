/*
 * Binds a folder detail screen to a FolderDetailViewModel: a list, a progress bar and an empty
 * view, plus a toolbar built by bindToolbar. Bits 1, 2, 4 and 8 mark the item list, the loading
 * flag, a new model and a full rebind; executeBindings adds bit 0x20 (not loading) or 0x10
 * (loading) to its local copy to choose how the empty view is decided. The empty view shows only
 * when nothing is loading and the item list has no items, with a null list counting as empty.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel
import com.voicerecoder.syleto.R

class FolderDetailBinding private constructor(
  root: View,
  bindings: Array<Any?>,
) : FolderDetailBindingBase(null,
    root, bindings[6] as ConstraintLayout,
    bindings[0] as ConstraintLayout, bindings[5] as AppCompatImageView,
    bindings[3] as ProgressBar, bindings[1] as RecyclerView,
    bindToolbar(bindings[4])) {
  // Dirty bits: 1 recorderItems, 2 loading, 4 viewModel, 8 rebind everything.
  @JvmField
  var mDirtyFlags: Long = -1L

  /**
   * Held from slot 2; its visibility is the showEmpty result of executeBindings.
   */
  @JvmField
  val emptyView: EmptyDataView

  init {
    // Discarded cast that only checks slot 7 (adContainer) is a LinearLayoutCompat.
    bindings[7] as LinearLayoutCompat
    emptyLayout.setTag(null)
    emptyView = bindings[2] as EmptyDataView
    emptyView.setTag(null)
    progressBar.setTag(null)
    recyclerView.setTag(null)
    root.setTag(R.id.dataBinding, this)
    invalidateAll()
  }

  /**
   * Collects 8 slots; viewIds puts toolbar, ivBackground, clBorderAds and adContainer at slots 4
   * to 7.
   */
  constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 8, null, viewIds))

  protected override fun executeBindings(): Unit {
    var dirtyFlags: Long = 0
    synchronized(this) {
      dirtyFlags = mDirtyFlags
      mDirtyFlags = 0
    }
    val viewModel = this.mViewModel
    // Any of the four external bits means the loading flag is re-read below, since the empty
    // decision depends on it.
    val dirtyAll = dirtyFlags and 0xfL
    var recorderItems: ObservableArrayList<*>? = null
    var emptyData: Boolean = true
    var showEmpty: Boolean = false
    var loading: Boolean = false
    var isEmpty: Boolean = false
    if(dirtyAll != 0L) {
      if((dirtyFlags and 0xdL) != 0L) {
        recorderItems = viewModel?.recorderItems
        updateRegistration(0, recorderItems)
      }
      val loadingObservable: ObservableBoolean? = viewModel?.loading
      updateRegistration(1, loadingObservable)
      loading = loadingObservable?.get() ?: false
      // isEmpty here only means not loading; the list size is checked separately.
      isEmpty = !(loading)
      if(dirtyAll != 0L) {
        // These branch bits go into the local copy only and steer the empty check below.
        if(isEmpty) {
          dirtyFlags = dirtyFlags or 0x20L
        }
        else {
          dirtyFlags = dirtyFlags or 0x10L
        }
      }
    }
    if((dirtyFlags and 0x20L) != 0L) {
      if(viewModel != null) {
        // Re-read here because a loading change alone (flags 2) skips the fetch above, yet the
        // empty decision still needs the list.
        recorderItems = viewModel.recorderItems
      }
      updateRegistration(0, recorderItems)
      // A null model or list counts as size 0, so emptyData stays true. Example: not loading with
      // 3 items gives false; with 0 items gives true and the empty view shows.
      if((recorderItems?.size ?: 0) != 0) {
        emptyData = false
      }
    }
    else {
      // While loading (bit 0x10), emptyData is false, so the empty view stays hidden under the
      // progress bar.
      emptyData = false
    }
    if((dirtyFlags and 0xfL) != 0L && isEmpty) {
      showEmpty = emptyData
    }
    if((dirtyFlags and 0xfL) != 0L) {
      binding.BindingAdapters.setVisible(this.emptyView, showEmpty)
    }
    if((dirtyFlags and 0xeL) != 0L) {
      binding.BindingAdapters.setVisible(this.progressBar, loading)
    }
    if((dirtyFlags and 0xdL) != 0L) {
      binding.BindingAdapters.setItems(this.recyclerView, recorderItems)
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
      mDirtyFlags = 8L
    }
    requestRebind()
  }

  /**
   * Local id 0 is the item list and 1 the loading flag; only fieldId 0 sets a bit and returns
   * true.
   */
  override fun onFieldChange(localFieldId: Int, obj: Any?, fieldId: Int): Boolean {
    var changed = false
    if(localFieldId != 0) {
      if(localFieldId != 1) {
        return false
      }
      obj as ObservableBoolean?
      if(fieldId == 0) {
        synchronized(this) {
          mDirtyFlags = mDirtyFlags or 2L
          changed = true
        }
      }
      return changed
    }
    obj as ObservableArrayList<*>?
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
    // Only variable id 23 is accepted; other ids return false.
    if(23 == variableId) {
      mViewModel = variable as FolderDetailViewModel?
      synchronized(this) {
        mDirtyFlags = mDirtyFlags or 4L
      }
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
      put(R.id.toolbar, 4)
      put(R.id.ivBackground, 5)
      put(R.id.clBorderAds, 6)
      put(R.id.adContainer, 7)
    }
    /**
     * Returns null when slot 4 is empty; otherwise ivBack, tvName and tvRight must be present as
     * children or a NullPointerException names the missing resource. ivUndo is looked up without
     * that check and passed as found, possibly null.
     */
    private fun bindToolbar(treeObserver: Any?): IncludedToolbarBinding2? {
      if(treeObserver == null) return null
      val view = treeObserver as View
      // Same view as above; a root that is not a ConstraintLayout fails this cast.
      val fnStore = view as ConstraintLayout
      var viewId = R.id.ivBack
      val ivBack = androidx.viewbinding.ViewBindings.findChildViewById<View>(view,
          viewId) as AppCompatImageView?
      if(ivBack == null) {
        val localName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ${localName}")
      }
      viewId = R.id.tvName
      val tvName = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, viewId) as TextView?
      if(tvName == null) {
        val localName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ${localName}")
      }
      viewId = R.id.tvRight
      val tvRight = androidx.viewbinding.ViewBindings.findChildViewById<View>(view, viewId) as TextView?
      if(tvRight == null) {
        val localName = view.resources.getResourceName(viewId)
        throw NullPointerException("Missing required view with ID: ${localName}")
      }
      return IncludedToolbarBinding2(
          ivBack,
          fnStore.findViewById(R.id.ivUndo),
          tvName,
          tvRight)
    }
  }
}
