/*
 * Binds a note editor to a NoteViewModel. The recording's name goes to etTitle, the note text and
 * its visibility to tvItalic, the color options to the color picker, and the loading flag to the
 * progress bar. Three observables (noteText, colorOptions, isLoading) are registered in slots 0 to
 * 2, and each sets its own dirty bit when it fires. Setting the view model sets 0x8, and
 * invalidateAll sets 0x10. executeBindings snapshots and clears those bits under a lock on this
 * and updates only the views whose mask overlaps them, so each view keeps its last value until one
 * of its inputs changes.
 */
package app.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import com.syleto.recorder.model.database.entity.Recorder
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel
import com.syleto.recorder.ui.main.widget.colorpicker.ColorPickerView
import com.syleto.recorder.ui.main.widget.forrmattextview.TextFormatMenuView
import com.voicerecoder.syleto.R

/**
 * mapBindings fills 12 slots. Slots 0 to 4 hold views with bindings, whose tags the init block
 * clears. Slots 5 to 11 come from sViewsWithIds, with slot 5 (nsvNote) mapped but not passed to
 * NoteBinding.
 */
class NoteBinding2 private constructor(view: View, os: Array<Any?>) :
    NoteBinding(null, view, os[3] as ColorPickerView,  os[1] as EditText,  os[8] as EditText,  os[9] as TextFormatMenuView,  os[4] as ProgressBar,  os[10] as TextView,  os[2] as TextView,  os[6] as TextView,  os[7] as TextView,  os[11] as TextView) {
        
    // maps the layout's views by their binding index
    constructor(view: View) : this(view, androidx.databinding.ViewDataBinding.mapBindings(null, view, 12, null, sViewsWithIds))
companion object {
    @JvmField
    val sViewsWithIds = SparseIntArray()
    init {
        sViewsWithIds.put(R.id.nsvNote, 5)
        sViewsWithIds.put(R.id.tvNameVoice, 6)
        sViewsWithIds.put(R.id.tvNoteVoice, 7)
        sViewsWithIds.put(R.id.etNote, 8)
        sViewsWithIds.put(R.id.formatMenuView, 9)
        sViewsWithIds.put(R.id.tvCancel, 10)
        sViewsWithIds.put(R.id.tvSave, 11)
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
     * 0x10 is part of every mask used in executeBindings (0x1f, 0x18, 0x19, 0x1a, 0x1c), so this
     * one bit refreshes every bound view.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean  {
        var variableSet = true
        // Only variable id 23 is accepted; 0x8 is in every group mask too, so a new view model
        // rebinds all views, and other ids return false.
        if (23 == variableId) {
            this.viewModel = variable as NoteViewModel?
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
     * Slots match the updateRegistration calls in executeBindings: 0 noteText, 1 colorOptions, 2
     * isLoading; unknown slots return false.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeViewModelNoteText(`object` as ObservableField<*>?, fieldId)
            }
            1 -> {
                return onChangeViewModelColorOptions(`object` as ObservableArrayList<*>?, fieldId)
            }
            2 -> {
                return onChangeViewModelIsLoading(`object` as ObservableBoolean?, fieldId)
            }
        }
        return false
    }
    private fun onChangeViewModelNoteText(
            ViewModelNoteText: ObservableField<*>?, fieldId: Int):Boolean {
        // Each of the three handlers reacts only to fieldId 0, setting its own bit (0x1, 0x2 or
        // 0x4) and returning true; other field ids change nothing.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelColorOptions(
            ViewModelColorOptions: ObservableArrayList<*>?, fieldId: Int):Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }
    private fun onChangeViewModelIsLoading(
            ViewModelIsLoading: ObservableBoolean?, fieldId: Int):Boolean {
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
            // Clearing the flags before reading means a change during this pass sets fresh bits
            // and triggers another pass.
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }

        var viewModelNoteTextGet : String? = null
        var viewModelColorOptions : ObservableArrayList<app.colorpicker.ColorNoteItemPicker>? = null
        var viewModelIsLoadingGet = false
        var viewModelNoteTextNotEmpty = false
        var viewModelRecorder: Recorder? = null
        var viewModel = this.viewModel
        var viewModelNoteText: ObservableField<*>? = null
        var viewModelRecorderName : String? = null
        var viewModelIsLoading : ObservableBoolean? = null
        if ((dirtyFlags and 0x1fL) != 0L) {


                // 0x18 holds only the view-model and invalidate bits. The recorder and its name
                // are plain reads with no registration, so a later rename shows only after the
                // view model is set again or invalidateAll runs.
                if ((dirtyFlags and 0x18L) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.recorder
                                viewModelRecorder = viewModel.recorder
                        }


                        if (viewModelRecorder != null) {
                                // read viewModel.recorder.name
                                viewModelRecorderName = viewModelRecorder.name
                        }
                }
                // 0x19 adds the noteText bit, so an edit to the observable text refreshes tvItalic
                // without touching the other views.
                if ((dirtyFlags and 0x19L) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.noteText
                                viewModelNoteText = viewModel.noteText
                        }
                        updateRegistration(0, viewModelNoteText)


                        if (viewModelNoteText != null) {
                                // read viewModel.noteText.get()
                                viewModelNoteTextGet = viewModelNoteText.get() as String?
                        }


                        // read !viewModel.noteText.get().isEmpty(); a missing text counts as not empty
                        viewModelNoteTextNotEmpty = !(viewModelNoteTextGet?.isEmpty() ?: false)
                }
                // 0x1a is the colorOptions bit plus the view-model and invalidate bits; slot 1 is
                // re-registered so onFieldChange follows the current list.
                if((dirtyFlags and 0x1aL) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.colorOptions
                                viewModelColorOptions = viewModel.colorOptions
                        }
                        updateRegistration(1, viewModelColorOptions)


                }
                // 0x1c is the isLoading bit plus the view-model and invalidate bits; a null view
                // model or flag leaves the value false.
                if ((dirtyFlags and 0x1cL) != 0L) {
                        if(viewModel != null) {
                                // read viewModel.isLoading
                                viewModelIsLoading = viewModel.isLoading
                        }
                        updateRegistration(2, viewModelIsLoading)


                        if (viewModelIsLoading != null) {
                                // read viewModel.isLoading.get()
                                viewModelIsLoadingGet = viewModelIsLoading.get()
                        }
                }
        }
        // batch finished
        if ((dirtyFlags and 0x1aL) != 0L) {
                // A null list, as with no view model, becomes a new empty ArrayList, so the picker
                // is never handed null.
                this.colorPickerView.colors = viewModelColorOptions ?: ArrayList()
        }
        if ((dirtyFlags and 0x18L) != 0L) {
                // etTitle gets null when either the view model or its recorder is missing.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.etTitle, viewModelRecorderName)
        }
        if ((dirtyFlags and 0x1cL) != 0L) {
                binding.BindingAdapters.setVisible(this.progressBar, viewModelIsLoadingGet)
        }
        if ((dirtyFlags and 0x19L) != 0L) {
                // Example: note text "" gives isEmpty true, so tvItalic gets empty text and a
                // false visibility flag; "Buy milk" sets the text with a true flag.
                androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvItalic, viewModelNoteTextGet)
                binding.BindingAdapters.setVisible(this.tvItalic, viewModelNoteTextNotEmpty)
        }
    }
    // dirty flag
    @JvmField
    var mDirtyFlags: Long = -0x1
    /**
     * The init block clears the tags of slots 0 to 4, ties this binding to the root view under
     * R.id.dataBinding and schedules the first full pass.
     */
    init {
        this.colorPickerView.setTag(null)
        this.etTitle.setTag(null)
        (os[0] as ConstraintLayout).setTag(null)
        this.progressBar.setTag(null)
        this.tvItalic.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }
}
