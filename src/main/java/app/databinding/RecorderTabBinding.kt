/*
 * Binds a recordings tab to a RecorderTabViewModel. The recorders list feeds rvList, the empty
 * view's flag depends on the list and two loading flags, and the nested scroll view's flag can be
 * true only under the voice filter. Three observables are tracked in slots 0 to 2 (isLoading,
 * recorders, isRefreshing), each setting its own dirty bit, with 0x8 for a new view model and 0x10
 * for invalidateAll. executeBindings works in stages: it reads filterType and isRefreshing and
 * records each outcome as extra local bits above 0x1f. Those bits decide whether the list size and
 * isLoading are read at all before both visibilities are set.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.recyclerview.widget.RecyclerView
import com.syleto.core.base.widget.EmptyDataView
import com.syleto.recorder.model.model.CallType
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel
import com.voicerecoder.syleto.R

/**
 * mapBindings fills 8 slots. The base class gets slot 7 (tvStartRecording) and slot 1 (the list),
 * this class keeps slots 2 and 3, and slots 4 to 6 are mapped by id but not used here.
 */
class RecorderTabBinding private constructor(view: View, os: Array<Any?>) :
    RecorderTabBindingBase(null, view, os[7] as TextView,  os[1] as RecyclerView) {
        
    // maps the layout's views by their binding index
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 8, null, sViewsWithIds))
companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.ivVoiceEmpty, 4)
        sViewsWithIds.put(R.id.tvNoRecordYet, 5)
        sViewsWithIds.put(R.id.tvLetTryStarting, 6)
        sViewsWithIds.put(R.id.tvStartRecording, 7)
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

    /**
     * 0x10 lies inside both masks used for the views (0x1f and 0x1a), so this single bit refreshes
     * everything.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 23 is accepted; bit 0x8 sits in both view masks, so a new view model
        // rebinds all views, and other ids return false.
        if (23 == variableId) {
            this.viewModel = variable as RecorderTabViewModel?
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            notifyPropertyChanged(23)
            requestRebind()
        } else {
            variableSet = false
        }
        return variableSet
    }
	
    /**
     * Slots follow the updateRegistration calls: 0 isLoading, 1 recorders, 2 the isRefreshing
     * flag; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
            1 -> {
                return onChangeViewModelRecorderList(`object` as ObservableArrayList<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsLoadingFlag(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelIsLoading(
            ViewModelIsLoading: ObservableBoolean?, fieldId: Int):Boolean {
        // Only fieldId 0 marks the bit; the three handlers differ only in the bit they set (0x1,
        // 0x2, 0x4).
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelRecorderList(
            ViewModelRecorderList: ObservableArrayList<*>?, fieldId: Int):Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelIsLoadingFlag(
            ViewModelIsLoadingFlag: ObservableBoolean?, fieldId: Int):Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            // Clearing under the lock before reading lets a change during this pass set new bits
            // and schedule another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var viewModelRecorderListEmpty = false
        var viewModelIsLoadingFlagGetBoolean = false
        var viewModel = this.viewModel
        var viewModelRecorderList : ObservableArrayList<*>? = null
        var viewModelFilterType : CallType? = null
        var viewModelRecorderListSize = 0
        var viewModelIsLoadingFlagGet = false
        var viewModelFilterTypeVoice = false
        var viewModelIsLoadingFlag : ObservableBoolean? = null
        var viewModelIsLoadingGet = false
        var viewModelIsLoading : ObservableBoolean? = null
        var voiceAndNotLoadingFlag = false
        var notLoadingFlagAndListEmpty = false
        var emptyViewVisible = false
        if ((dirtyFlags and 0x1fL) != 0L) {



                // filterType is read but never registered, so a filter change alone does not start
                // a pass; it is picked up on the next pass caused by another bit. Slot 2 here
                // holds viewModel.isRefreshing.
                if (viewModel != null) {
                        // read viewModel.filterType
                        viewModelFilterType = viewModel.filterType
                        // read viewModel.isLoadingFlag
                        viewModelIsLoadingFlag = viewModel.isRefreshing
                }
                updateRegistration(2, viewModelIsLoadingFlag)


                // read viewModel.filterType == CallType.VOICE
                viewModelFilterTypeVoice = (viewModelFilterType) == (CallType.VOICE)
                // 0x1000 (voice filter) and 0x800 (other filter) are local-only bits; a null view
                // model leaves filterType null, which counts as not voice.
                if(viewModelFilterTypeVoice) {
                        dirtyFlags = dirtyFlags or 0x1000L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x800L
                }
                if (viewModelIsLoadingFlag != null) {
                        // read viewModel.isLoadingFlag.get()
                        viewModelIsLoadingFlagGet = viewModelIsLoadingFlag.get()
                }
                // read !viewModel.isLoadingFlag.get()
                viewModelIsLoadingFlagGetBoolean = viewModelIsLoadingFlagGet.not()
                // 0x400 marks not refreshing and 0x200 refreshing; only the 0x400 branch measures
                // the list below.
                if(viewModelIsLoadingFlagGetBoolean) {
                        dirtyFlags = dirtyFlags or 0x400L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x200L
                }
                // The list is registered in slot 1 whenever its bit, the view-model bit or the
                // invalidate bit is set, so rvList is fed even when the list is not measured.
                if((dirtyFlags and 0x1aL) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.recorderList
                                viewModelRecorderList = viewModel.recorders
                        }
                        updateRegistration(1, viewModelRecorderList)
                }
        }
        if ((dirtyFlags and 0x1fL) != 0L) {
                // read (viewModel.filterType == CallType.VOICE) ? !viewModel.isLoadingFlag.get() : false
                voiceAndNotLoadingFlag = if(viewModelFilterTypeVoice) viewModelIsLoadingFlagGetBoolean else false
                // 0x4000 means voice filter and not refreshing; only then is the list size re-read
                // at the 0x4000 step and can the scroll view's flag become true.
                if(voiceAndNotLoadingFlag) {
                        dirtyFlags = dirtyFlags or 0x4000L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x2000L
                }
        }
        if ((dirtyFlags and 0x400L) != 0L) {
                if(viewModel != null) {
                        // read viewModel.recorderList
                        viewModelRecorderList = viewModel.recorders
                }
                updateRegistration(1, viewModelRecorderList)


                // A null list keeps size 0 and so counts as empty.
                if (viewModelRecorderList != null) {
                        // read viewModel.recorderList.size()
                        viewModelRecorderListSize = viewModelRecorderList.size
                }


                // read viewModel.recorderList.size() == 0
                viewModelRecorderListEmpty = (viewModelRecorderListSize) == (0)
        }
        if ((dirtyFlags and 0x1fL) != 0L) {
                // read !viewModel.isLoadingFlag.get() ? (viewModel.recorderList.size() == 0) : false
                notLoadingFlagAndListEmpty = if(viewModelIsLoadingFlagGetBoolean) viewModelRecorderListEmpty else false
                // 0x40 (not refreshing and empty list) is the only case that reads isLoading for
                // the empty view; 0x20 leaves its flag false.
                if(notLoadingFlagAndListEmpty) {
                        dirtyFlags = dirtyFlags or 0x40L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x20L
                }
        }
        // Example: not refreshing, 0 recorders and isLoading false give emptyViewVisible true;
        // isLoading true gives false.
        if ((dirtyFlags and 0x40L) != 0L) {
                if(viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading
                }
                updateRegistration(0, viewModelIsLoading)


                if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get()
                }
                // read !viewModel.isLoading.get()
                emptyViewVisible = viewModelIsLoadingGet.not()
        }
        if ((dirtyFlags and 0x4000L) != 0L) {
                if(viewModel != null) {
                        // read viewModel.recorderList
                        viewModelRecorderList = viewModel.recorders
                }
                updateRegistration(1, viewModelRecorderList)
                // read viewModel.recorderList.size() == 0
                viewModelRecorderListEmpty = (viewModelRecorderList?.size ?: viewModelRecorderListSize) == 0
        }
        // These resets leave the list-empty flag true only for voice filter, not refreshing and an
        // empty list, and keep the empty view's flag false unless its own conditions held. 0x100
        // then asks for isLoading.
        if ((dirtyFlags and 0x1fL) != 0L) {
                if (!notLoadingFlagAndListEmpty) {
                        emptyViewVisible = false
                }
                if (!voiceAndNotLoadingFlag) {
                        viewModelRecorderListEmpty = false
                }
                if(viewModelRecorderListEmpty) {
                        dirtyFlags = dirtyFlags or 0x100L
                }
                else {
                        dirtyFlags = dirtyFlags or 0x80L
                }
        }
        else {
                viewModelRecorderListEmpty = false
                emptyViewVisible = false
        }
        // 0x100 reads isLoading for the scroll view and re-registers slot 0 so an isLoading change
        // can start a later pass.
        if ((dirtyFlags and 0x100L) != 0L) {
                if(viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading
                }
                updateRegistration(0, viewModelIsLoading)
                if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get()
                }
        }
        // the scroll view needs a voice filter, no loading flag, an empty list and viewModel.isLoading
        val nestedScrollViewVisible = if ((dirtyFlags and 0x1fL) != 0L && viewModelRecorderListEmpty) viewModelIsLoadingGet else false
        // batch finished
        if ((dirtyFlags and 0x1fL) != 0L) {
                // Example: voice filter, not refreshing, 0 recorders and isLoading true give the
                // scroll view true and the empty view false, since the empty view needs isLoading
                // false.
                binding.BindingAdapters.setVisible(this.nestedScrollView, nestedScrollViewVisible)
                binding.BindingAdapters.setVisible(this.emptyView, emptyViewVisible)
        }
        // rvList is refreshed only on the recorders, view-model or invalidate bits; a flag change
        // alone does not rebind the list.
        if ((dirtyFlags and 0x1aL) != 0L) {
                binding.BindingAdapters.setItems(this.rvList, viewModelRecorderList)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -0x1
    /**
     * Both views are held by this class, filled from slots 3 and 2 in the init block.
     */
    @JvmField
    val emptyView: EmptyDataView
    @JvmField
    val nestedScrollView: NestedScrollView
    /**
     * Init clears tags on slots 0 to 3, ties the binding to the root under R.id.dataBinding and
     * schedules a full pass.
     */
    init {
        (os[0] as ConstraintLayout).setTag(null)
            this.nestedScrollView = os[2] as NestedScrollView
            this.nestedScrollView.setTag(null)
            this.emptyView = os[3] as EmptyDataView
            this.emptyView.setTag(null)
        this.rvList.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
