/*
 * Binds a sound quality settings screen to a SoundQualityViewModel. rootLayout's visibility flag
 * is true only while isLoading is false, and the items list is handed to the SoundQualityView.
 * isLoading (slot 0) and items (slot 1) each set their own dirty bit when they fire. Setting the
 * view model sets 0x4, and invalidateAll sets 0x8. executeBindings takes the bits under a lock on
 * this and updates just the view whose mask overlaps them.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel
import com.syleto.recorder.ui.setting.widget.soundqualityview.SoundQualityView
import com.voicerecoder.syleto.R

/**
 * mapBindings fills 5 slots: 0 is the root, 1 the SoundQualityView, 2 the content layout, and 3
 * the included toolbar, bound with IncludedToolbarBinding2 only when that slot is non-null. Slot 4
 * (ivBackground) is mapped but not passed on.
 */
class SoundQualityBinding2 private constructor(view: View, os: Array<Any?>) :
    SoundQualityBinding(null, view, os[2] as LinearLayoutCompat,  os[0] as ConstraintLayout,  os[1] as SoundQualityView,  os[3]?.let{IncludedToolbarBinding2.bind(it as View)}) {
        
    // maps the layout's views by their binding index
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 5, null, sViewsWithIds))
companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.toolbar, 3)
        sViewsWithIds.put(R.id.ivBackground, 4)
    }
}
    
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
            return false
        }
    }

    // 0x8 is in both masks used below (0xd and 0xe), so this bit refreshes both views.
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x8L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 23 is accepted; bit 0x4 is in both masks, so a new view model updates
        // both views, and other ids return false.
        if (23 == variableId) {
            this.viewModel = variable as SoundQualityViewModel?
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
	
    // Slot 0 is isLoading and slot 1 is items; unknown slots return false.
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelItems(`object` as ObservableArrayList<*>?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelIsLoading(
            ViewModelIsLoading: ObservableBoolean?, fieldId: Int):Boolean {
        // Only fieldId 0 marks the bit; the items handler follows the same rule with 0x2.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelItems(
            ViewModelItems: ObservableArrayList<*>?, fieldId: Int):Boolean {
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
            // Clearing the flags before reading lets a change during the pass set new bits for
            // another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var viewModelItems : ObservableArrayList<quality.SoundQualityItem>? = null
        var viewModelIsLoadingGet = false
        var viewModelIsLoadingGetBoolean = false
        var viewModel = this.viewModel
        var viewModelIsLoading : ObservableBoolean? = null
        if ((dirtyFlags and 0xfL) != 0L) {



                // 0xd is the isLoading, view-model and invalidate bits, so an items change alone
                // leaves the visibility alone.
                if ((dirtyFlags and 0xdL) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.isLoading
                                viewModelIsLoading = viewModel.isLoading
                        }
                        updateRegistration(0, viewModelIsLoading)


                        // Example: a null view model or null flag leaves isLoading false, so the
                        // negation is true and rootLayout's flag is true.
                        if (viewModelIsLoading != null) {
                                // read viewModel.isLoading.get()
                                viewModelIsLoadingGet = viewModelIsLoading.get()
                        }
                        // read !viewModel.isLoading.get()
                        viewModelIsLoadingGetBoolean = (viewModelIsLoadingGet).not()
                }
                // 0xe is the items, view-model and invalidate bits; slot 1 is re-registered so
                // onFieldChange follows the current list.
                if((dirtyFlags and 0xeL) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.items
                                viewModelItems = viewModel.items
                        }
                        updateRegistration(1, viewModelItems)


                }
        }
        // batch finished
        if ((dirtyFlags and 0xdL) != 0L) {
                // Example: isLoading true passes false here; when it turns false, bit 0x1 starts a
                // pass that passes true.
                binding.BindingAdapters.setVisible(this.rootLayout, viewModelIsLoadingGetBoolean)
        }
        if ((dirtyFlags and 0xeL) != 0L) {
                // Items are passed as read; no view model gives an empty list.
                this.soundQualityView.sounds = viewModelItems ?: arrayListOf()
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -0x1
    // Init clears the tags of the three bound views, stores the binding on the root under
    // R.id.dataBinding and schedules the first full pass.
    init {
        this.rootLayout.setTag(null)
        this.layoutContent.setTag(null)
        this.soundQualityView.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
