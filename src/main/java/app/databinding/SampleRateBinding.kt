/*
 * Binds a sample-rate settings screen to a SampleRateViewModel set as variable id 23. Its items
 * list and isLoading flag are observed in slots 0 and 1. Their callbacks, setVariable and
 * invalidateAll set bits 0x1, 0x2, 0x4 and 0x8 in mDirtyFlags. executeBindings refreshes the list
 * when 0x1, 0x4 or 0x8 is set and clRoot's visibility when 0x2, 0x4 or 0x8 is set, showing clRoot
 * only while not loading.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel
import com.voicerecoder.syleto.R

/**
 * Slot 3 holds the included toolbar's root view and may be null, which gives a null toolbar
 * binding.
 */
class SampleRateBinding private constructor(rootView: View, bindings: Array<Any?>) :
    SampleRateBindingBase(
        null,
        rootView,
        bindings[2] as ConstraintLayout,
        bindings[1] as RecyclerView,
        bindings[3]?.let {
            IncludedToolbarBinding2.bind(it as View)
        }
    ) {
    // -1 keeps hasPendingBindings true until invalidateAll in the init block sets 0x8.
    @JvmField
    var mDirtyFlags: Long = -1

    constructor(rootView: View) : this(rootView, ViewDataBinding.mapBindings(null, rootView, 5, null, sViewsWithIds))

    init {
        clRoot.setTag(null)
        (bindings[0] as ConstraintLayout).setTag(null)
        rvList.setTag(null)
        rootView.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x8 is in both masks used by executeBindings, so the next pass refreshes the list
            // and the visibility.
            mDirtyFlags = 8
        }
        requestRebind()
    }

    // Only id 23 is accepted. It marks 0x4 so that both groups re-register on the new view model;
    // other ids return false.
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return if (23 == variableId) {
            viewModel = variable as SampleRateViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            notifyPropertyChanged(23)
            super.requestRebind()
            true
        } else {
            false
        }
    }

    // Slot 0 is the items list and slot 1 is isLoading, matching the updateRegistration calls in
    // executeBindings. A true result asks the base class for a rebind.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelItems(`object` as androidx.databinding.ObservableArrayList<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }

    // A fieldId of 0 means that every property of the observed object changed.
    private fun onChangeViewModelItems(
        viewModelItems: androidx.databinding.ObservableArrayList<*>?,
        fieldId: Int
    ): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelIsLoading(
        viewModelIsLoading: ObservableBoolean?,
        fieldId: Int
    ): Boolean {
        // Marks only the visibility group; other fieldIds are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    // Takes and clears the pending bits under the lock, so changes arriving during the pass set
    // new bits and trigger another pass.
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var clRootVisible = false
        var viewModelItems: androidx.databinding.ObservableArrayList<*>? = null
        var viewModelIsLoading: ObservableBoolean? = null
        val viewModel = viewModel
        if ((dirtyFlags and 0xfL) != 0L) {
            // 0xd is invalidateAll, a new view model or a list change. Re-registering slot 0 moves
            // the observer to the current list, or drops it when the view model is null.
            if ((dirtyFlags and 0xdL) != 0L) {
                viewModelItems = viewModel?.items
                updateRegistration(0, viewModelItems)
            }
            if ((dirtyFlags and 0xeL) != 0L) {
                viewModelIsLoading = viewModel?.isLoading
                updateRegistration(1, viewModelIsLoading)
                // A null view model or isLoading counts as not loading, so clRoot is shown.
                // Example: isLoading true hides clRoot, and false shows it.
                clRootVisible = !(viewModelIsLoading?.get() ?: false)
            }
        }
        if ((dirtyFlags and 0xeL) != 0L) {
            binding.BindingAdapters.setVisible(clRoot, clRootVisible)
        }
        if ((dirtyFlags and 0xdL) != 0L) {
            // Passes the list to setItems even when it is null because the view model is null.
            binding.BindingAdapters.setItems(rvList, viewModelItems)
        }
    }

    // Maps the toolbar and adContainer ids to slots 3 and 4 for mapBindings; slots 0 to 2 come
    // from layout tags.
    companion object {
        @JvmField
        val sViewsWithIds = SparseIntArray()

        init {
            sViewsWithIds.put(R.id.toolbar, 3)
            sViewsWithIds.put(R.id.adContainer, 4)
        }
    }
}
