/*
 * Binds a MainViewModel to the main layout: the bottom bar receives the view model's item list,
 * and contentLayout's visibility flag is the negation of the loading flag. setVariable,
 * invalidateAll and loading changes set bits in mDirtyFlags. executeBindings then takes and clears
 * those bits and updates only the views they touch.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.syleto.recorder.ui.main.viewmodel.MainViewModel
import com.syleto.recorder.ui.main.widget.bottombar.BottomBarView
import com.voicerecoder.syleto.R
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2

class MainBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : MainBinding(
    null,
    view,
    bindings[2] as BottomBarView,
    bindings[1] as ConstraintLayout,
    bindings[0] as ConstraintLayout,
    bindings[3] as AppCompatImageView,
    bindings[4] as ViewPager2
) {

    /**
     * Six slots are mapped; slots 3 to 5 are found by view id through sViewIdIndex.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 6, null, sViewIdIndex))

    /**
     * Dirty bits are 0x1 for a loading change, 0x2 when the viewModel is set and 0x4 for a full
     * refresh. The field holds every bit until init's invalidateAll sets 0x4.
     */
    var mDirtyFlags: Long = -1L

    init {
        bottomBar.setTag(null)
        contentLayout.setTag(null)
        sideLayout.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun executeBindings() {
        // The bits are taken and cleared under the lock, so a change during this pass sets new
        // bits for the next one.
        var dirtyFlags: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        val viewModel = viewModel
        // Mask 7 covers all three bits, so any change recomputes the contentLayout flag.
        val compute = (dirtyFlags.and(7L)) != 0L
        var viewModelLoading: ObservableBoolean? = null
        // read viewModel.itemList
        val viewModelItemList = if ((dirtyFlags and 6L) != 0L && viewModel != null) viewModel.itemList else null
        var viewModelNotLoading = false
        if (compute) {
            if (viewModel != null) {
                viewModelLoading = viewModel.loading
            }
            // Registers loading under local id 0, so its changes come back through onFieldChange.
            updateRegistration(0, viewModelLoading)
            if (viewModelLoading != null) {
                // read viewModel.loading.get()
                viewModelNotLoading = viewModelLoading.get()
            }
            // The variable first holds loading.get() and is then negated, so a null loading field
            // gives true. Example: loading true passes false to setVisible.
            viewModelNotLoading = viewModelNotLoading.not()
        }
        if ((dirtyFlags and 6L) != 0L) {
            // A null view model or list gives the bottom bar an empty ArrayList rather than null.
            bottomBar.data = viewModelItemList ?: ArrayList()
        }
        if (compute) {
            // contentLayout's flag is the inverse of loading.
            binding.BindingAdapters.setVisible(contentLayout, viewModelNotLoading)
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x4 alone is enough, because both masks in executeBindings (7 and 6) include it.
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any dirty bit still waits for executeBindings.
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Only id 23 is accepted: it stores the view model, sets 0x2, notifies listeners and
        // schedules a rebind. Other ids return false.
        if (23 == variableId) {
            viewModel = variable as MainViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local id 0 is the only registration, the loading flag.
        return when (localFieldId) {
            0 -> {
                onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeViewModelLoading(
        viewModelLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0 marks loading dirty; other ids return false, so no rebind follows.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    companion object {
        val sViewIdIndex: SparseIntArray? = SparseIntArray().apply {
            put(R.id.ivBackground, 3)
            put(R.id.viewPager, 4)
            put(R.id.adContainer, 5)
        }
    }
}
