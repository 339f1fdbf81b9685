/*
 * Binds a folder search screen to a FolderSearchViewModel. Its folders list feeds the
 * RecyclerView, its loading flag sets the progress bar's visibility flag, and the empty view's
 * flag is true only when loading is off and the list has no items. setVariable and the onChange
 * handlers only record work as bits in mDirtyFlags, each under a lock on this. executeBindings
 * later takes those bits, reads just the values they involve, re-registers the observables it
 * read, and passes results to BindingAdapters. The init block stores the binding on the root view
 * and calls invalidateAll so the first pass binds everything.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel
import com.voicerecoder.syleto.R

/**
 * mapBindings fills os in binding-index order: 0 is the root, 1 the list, 2 the empty view, 3 the
 * progress bar and 4 the included toolbar, which is bound only when that slot is non-null.
 */
class FolderSearchBinding private constructor(view: View, os: Array<Any?>) :
    databinding.FolderSearchFragmentBinding(null, view, os[0] as ConstraintLayout,  os[3] as ProgressBar,  os[1] as RecyclerView,  os[4]?.let{binding.IncludedLayoutBinding.bind(it as View)}) {
        
    // maps the layout's views by their binding index
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 6, null, sViewsWithIds))
// mapBindings is asked for 6 slots; these id entries place the toolbar at 4 and ivBackground at 5,
// and slot 5 is not handed to the base class.
companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.toolbar, 4)
        sViewsWithIds.put(R.id.ivBackground, 5)
    }
}
    
    // Any set bit counts, including the -1 start value, so a fresh binding reports pending work.
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    // Assigns instead of OR-ing because 0x8 is part of every group mask checked in executeBindings
    // (0xf, 0xd and 0xe), so this one bit refreshes every view.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    // Only variable id 23 is handled; bit 0x4 refreshes everything that reads the view model, and
    // a false return tells the caller this binding has no such variable.
    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        if (23 == variableId) {
            this.viewModel = variable as FolderSearchViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
	
    // localFieldId is the slot passed to updateRegistration in executeBindings: 0 for folders, 1
    // for loading; other slots return false and schedule nothing.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelFolders(`object` as ObservableArrayList<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelFolders(
            ViewModelFolders: ObservableArrayList<*>?, fieldId: Int):Boolean {
        // Only fieldId 0 sets bit 0x1 and returns true; any other field id leaves the flags alone.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelLoading(
            ViewModelLoading: ObservableBoolean?, fieldId: Int):Boolean {
        // Same rule as the folders handler, with bit 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change that lands during this
            // pass sets new bits for a later pass instead of being wiped.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        // These defaults stand whenever a group below is skipped.
        var viewModelFoldersEmpty = true
        var viewModelLoadingGet = false
        var viewModelFolders : ObservableArrayList<*>? = null
        var viewModelLoadingGetBoolean = false
        var viewModel = this.viewModel
        var viewModelLoading: ObservableBoolean? = null
        var emptyViewVisible = false

        if ((dirtyFlags and 0xfL) != 0L) {



                // 0xd is the folders, view-model and invalidate bits, so a change to loading alone
                // (0x2) leaves the list registration and adapter untouched.
                if ((dirtyFlags and 0xdL) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.folders
                                viewModelFolders = viewModel.folders
                        }
                        updateRegistration(0, viewModelFolders)
                }
                if(viewModel != null) {
                        // read viewModel.loading
                        viewModelLoading = viewModel.loading
                }
                // Loading is read on every pass through this block, since both the progress bar
                // and the empty view depend on it.
                updateRegistration(1, viewModelLoading)


                if (viewModelLoading != null) {
                        // read viewModel.loading.get()
                        viewModelLoadingGet = viewModelLoading.get()
                }
                // read !viewModel.loading.get()
                viewModelLoadingGetBoolean = viewModelLoadingGet.not()

                // 0x20 (not loading) and 0x10 (loading) exist only in this local copy and pick
                // which steps run below; for example, loading false gives !false, so 0x20 is set
                // and the list is measured.
                if(viewModelLoadingGetBoolean) {
                        dirtyFlags = dirtyFlags or 0x20L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x10L
                }
        }
        // the folder list is only read while not loading
        if ((dirtyFlags and 0x20L) != 0L) {
                if(viewModel != null) {
                        // read viewModel.folders
                        viewModelFolders = viewModel.folders
                }
                updateRegistration(0, viewModelFolders)
                // read viewModel.folders.size() == 0
                if ((viewModelFolders?.size ?: 0) != 0) {
                        viewModelFoldersEmpty = false
                }
        }
        else {
                // While loading, the list is not measured and is treated as non-empty, which keeps
                // the empty view's flag false.
                viewModelFoldersEmpty = false
        }
        // Example: loading false and 0 folders gives the empty view a true flag; loading true, or
        // any folder present, gives false.
        if ((dirtyFlags and 0xfL) != 0L && viewModelLoadingGetBoolean) {
                // read !viewModel.loading.get() && viewModel.folders.size() == 0
                emptyViewVisible = viewModelFoldersEmpty
        }
        // batch finished
        if ((dirtyFlags and 0xfL) != 0L) {
                binding.BindingAdapters.setVisible(this.emptyView, emptyViewVisible)
        }
        // 0xe covers the loading, view-model and invalidate bits, so a folder-list change alone
        // does not touch the progress bar.
        if ((dirtyFlags and 0xeL) != 0L) {
                binding.BindingAdapters.setVisible(this.progressBar, viewModelLoadingGet)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
                binding.BindingAdapters.setItems(this.rvList, viewModelFolders)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -0x1
    @JvmField
    val emptyView: EmptyDataView
    // Tags on the mapped views are cleared once mapping is done; the root is then tagged with this
    // binding under R.id.dataBinding and a full pass is scheduled.
    init {
            this.emptyView = os[2] as EmptyDataView
            this.emptyView.setTag(null)
        this.clRoot.setTag(null)
        this.progressBar.setTag(null)
        this.rvList.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
