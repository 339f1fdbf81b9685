/*
 * Binds a FolderViewModel to this screen's views: the folders list goes to the RecyclerView, and
 * the empty-data view's visibility comes from the loading flag together with the list size.
 * Changes are recorded as bits in mDirtyFlags. Bits come from setVariable, from invalidateAll, or
 * from onFieldChange once executeBindings has registered the folders list and the loading flag.
 * requestRebind then leads to executeBindings, which takes the bits under the lock and updates
 * only the views they affect. The toolbar slot is checked during construction and must hold both
 * icons.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.recorder.ui.folder.viewmodel.FolderViewModel
import com.voicerecoder.syleto.R

class FolderFragmentBinding private constructor(
    view: View,
    bindings: Array<Any?>
) : databinding.FolderBinding(
    null,
    view,
    bindings[1] as RecyclerView,
    bindings[4] as AppCompatImageView,
    bindToolbar(bindings[3])
) {

    /**
     * mapBindings fills six slots: slots 3 to 5 come by view id through sViewIdIndex and the rest
     * from the layout's binding tags. The private constructor then casts each slot to the view
     * type it expects.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewIdIndex))

    /**
     * Dirty bits are 0x1 for a folders list change, 0x2 for a loading change, 0x4 when the
     * viewModel is set and 0x8 for a full refresh. 0x10 and 0x20 are added only inside
     * executeBindings. The field holds every bit until init's invalidateAll replaces it with 0x8.
     */
    var mDirtyFlags: Long = -1L
    val mEmptyDataView: EmptyDataView

    init {
        // Clears the binding tags on the views this binding holds.
        recyclerView.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        mEmptyDataView = bindings[2] as EmptyDataView
        mEmptyDataView.setTag(null)
        // Stores this binding on the root view so it can be found from that view.
        view.setTag(R.id.dataBinding, this)
        // Runs last in init, after every field is assigned, because it marks all bindings dirty
        // and schedules the first executeBindings.
        invalidateAll()
    }

    override fun executeBindings() {
        // Reads and clears the bits in one locked step, so a change signalled during this pass
        // sets fresh bits for another pass instead of being lost.
        var dirtyFlags: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        val viewModel = viewModel
        // Any of the four source bits, 0x1 to 0x8, means the empty-view visibility must be
        // recomputed.
        val compute = (dirtyFlags and 0xfL) != 0L
        var viewModelFoldersIsEmpty = true
        var viewModelEmpty = false
        var folders: ObservableArrayList<*>? = null
        var viewModelNotLoading = false
        if (compute) {
            // 0xd covers the folders, viewModel and full-refresh bits but not loading, so a
            // loading-only change skips this read of the list.
            if ((dirtyFlags and 0xdL) != 0L) {
                // read viewModel.folders
                if (viewModel != null) {
                    folders = viewModel.folders
                }
                // Registers the list under local id 0, so later changes to it arrive in
                // onFieldChange.
                updateRegistration(0, folders)
            }
            var viewModelLoading: ObservableBoolean? = null
            if (viewModel != null) {
                viewModelLoading = viewModel.loading
            }
            updateRegistration(1, viewModelLoading)
            // A null loading field counts as not loading.
            viewModelNotLoading = !(if (viewModelLoading != null) viewModelLoading.get() else false)
            // 0x20: the list size is needed, 0x10: it is not
            dirtyFlags = if (viewModelNotLoading) {
                dirtyFlags or 0x20L
            } else {
                dirtyFlags or 0x10L
            }
        }
        // The list size is read only when not loading; while loading, viewModelFoldersIsEmpty is
        // forced to false, so viewModelEmpty stays false. Example: loading false with zero folders
        // adds 0x20, reads size 0 and gives viewModelEmpty true.
        if ((dirtyFlags and 0x20L) != 0L) {
            if (viewModel != null) {
                // read viewModel.folders
                folders = viewModel.folders
            }
            // The list is registered again here because a loading-only change reaches this branch
            // without passing through the 0xd block.
            updateRegistration(0, folders)
            if ((if (folders != null) folders.size else 0) != 0) {
                viewModelFoldersIsEmpty = false
            }
        } else {
            viewModelFoldersIsEmpty = false
        }
        if (compute && viewModelNotLoading) {
            viewModelEmpty = viewModelFoldersIsEmpty
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // The list, which may be null, is passed to the RecyclerView only when the list or
            // viewModel changed, or on a full refresh.
            binding.BindingAdapters.setItems(recyclerView, folders)
        }
        if (compute) {
            binding.BindingAdapters.setVisible(mEmptyDataView, viewModelEmpty)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 alone is enough, because every mask tested in executeBindings includes it.
            mDirtyFlags = 8L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit is still waiting for executeBindings.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only variable id 23 is accepted: it stores the viewModel, sets 0x4, notifies this
        // binding's listeners and schedules a rebind. Any other id returns false.
        if (23 == variableId) {
            viewModel = variable as FolderViewModel?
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

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids match the updateRegistration slots: 0 is the folders list and 1 is the loading
        // flag.
        return when (localFieldId) {
            0 -> {
                onChangeViewModelFolders(`object` as ObservableArrayList<*>?, fieldId)
            }
            1 -> {
                onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeViewModelFolders(
        viewModelFolders: ObservableArrayList<*>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks the list dirty. Other ids return false, so no rebind follows.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Same rule as for the list: only fieldId 0 sets the loading bit 0x2.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    companion object {
        /**
         * Views with these ids are found by id rather than by tag. Slot 3 feeds bindToolbar and
         * slot 4 is cast to the image view passed to the parent constructor.
         */
        val sViewIdIndex: SparseIntArray? = SparseIntArray().apply {
            put(R.id.toolbar, 3)
            put(R.id.ivCreate, 4)
            put(R.id.pbCreate, 5)
        }

        // Binds the included toolbar; both icons must be present in it.
        private fun bindToolbar(toolbar: Any?): ImageViewPair? {
            // An empty toolbar slot yields null rather than an exception.
            if (toolbar == null) {
                return null
            }
            val rootView = toolbar as View
            // missingId follows the lookup in progress, ivPremium first and then ivSearch, so the
            // exception names whichever child was not found.
            var missingId = R.id.ivPremium
            val ivPremium = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivPremium) as AppCompatImageView?
            if (ivPremium != null) {
                missingId = R.id.ivSearch
                val ivSearch = androidx.viewbinding.ViewBindings.findChildViewById(rootView, R.id.ivSearch) as AppCompatImageView?
                if (ivSearch != null) {
                    return ImageViewPair(ivPremium, ivSearch)
                }
            }
            val resourceName = rootView.resources.getResourceName(missingId)
            // Construction fails with the resource name of the absent child view.
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
    }
}
