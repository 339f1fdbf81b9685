/*
 * Binds a ModifyFolderViewModel to a colour picker, a name input, a progress bar, a list of cover
 * images and a save label that shows the current folder name. It also holds an included toolbar
 * binding, which it invalidates, checks for pending work and executes together with its own
 * bindings. Each observable read in executeBindings is registered under a local id: 1 to 4 for
 * view model fields, with 0 for the toolbar. A change on one of those ids sets one dirty bit, and
 * executeBindings recomputes only the sections whose mask contains a set bit. 0x20 (viewModel set)
 * and 0x40 (full refresh) appear in every section mask, so either one refreshes all views.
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
import com.google.android.material.imageview.ShapeableImageView
import com.syleto.recorder.model.database.entity.Folder
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel
import com.syleto.recorder.ui.main.widget.colorpicker.ColorPickerView
import com.voicerecoder.syleto.R
import androidx.databinding.ViewDataBinding.IncludedLayouts

class ModifyFolderBinding2 private constructor(
    view: View,
    bindings: Array<Any?>
) : ModifyFolderBinding(
    null,
    view,
    bindings[2] as ColorPickerView,
    bindings[0] as ConstraintLayout,
    bindings[3] as EditText,
    bindings[8] as AppCompatImageView,
    bindings[9] as ShapeableImageView,
    bindings[6] as ProgressBar,
    bindings[5] as RecyclerView,
    bindings[7] as FolderModifyBaseBinding,
    bindings[11] as TextView,
    bindings[4] as TextView
) {

    /**
     * Fourteen slots are mapped: sIncludes puts the included toolbar binding in slot 7, and
     * sViewIdIndex fills slots 8 to 13 by view id.
     */
    constructor(view: View) : this(view, ViewDataBinding.mapBindings(null, view, 14, sIncludes, sViewIdIndex))

    /**
     * Dirty bits are 0x1 for the toolbar, 0x2 folderName, 0x4 colors, 0x8 coverImages, 0x10
     * loading, 0x20 viewModel set and 0x40 full refresh. 0x80 and 0x100 are added only inside
     * executeBindings.
     */
    var mDirtyFlags: Long = -1L

    init {
        colorPicker.setTag(null)
        clRoot.setTag(null)
        nameInput.setTag(null)
        (bindings[1] as ConstraintLayout).setTag(null)
        progress.setTag(null)
        itemList.setTag(null)
        // Registers the included toolbar as a contained binding; its bindings are run from here
        // through executeBindingsOn at the end of executeBindings.
        val toolbar: ViewDataBinding? = includedToolbar
        if (toolbar != null) {
            setContainedBinding(toolbar)
        }
        saveText.setTag(null)
        view.setTag(R.id.dataBinding, this)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x40L
        }
        // The included toolbar keeps its own dirty state, so it is invalidated separately before
        // this binding schedules its rebind.
        includedToolbar.invalidateAll()
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Pending work in either this binding or the included toolbar counts. Only this
            // binding's own bits are read under the lock.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        if (includedToolbar.hasPendingBindings()) {
            return true
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            // Only id 23 is accepted: it stores the view model and sets 0x20, which is in every
            // section mask, so the whole screen is rebound.
            23 -> {
                viewModel = variable as ModifyFolderViewModel?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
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

    override fun executeBindings() {
        // The bits are taken and cleared under the lock, so changes during this pass set fresh
        // bits for the next one.
        var dirtyFlags: Long = synchronized(this) {
            val dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
            dirtyFlags
        }
        val viewModel = viewModel
        var defaultFolder: Folder? = null
        var hasDefaultFolder = false
        var viewModelFolderName: String? = null
        var folderNameNotEmpty = false
        var viewModelColors: ObservableArrayList<app.colorpicker.ColorFolderItemPicker>? = null
        var viewModelCoverImages: ObservableArrayList<*>? = null
        var viewModelLoadingGet = false
        // 0x7e is the union of all section masks below. 0x1 is left out, so a toolbar-only change
        // recomputes nothing here and only reaches executeBindingsOn.
        if ((dirtyFlags and 0x7eL) != 0L) {
            // defaultFolder is read only when the viewModel was set or on a full refresh. It is
            // not registered, so a later change to it does not reach the name input.
            if ((dirtyFlags and 0x60L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.defaultFolder
                    defaultFolder = viewModel.defaultFolder
                }
                // This decides whether 0x100 or 0x80 is added; 0x100 later allows the folder's
                // name to be read.
                hasDefaultFolder = defaultFolder != null
                // 0x100: the folder name is needed, 0x80: it is not
                dirtyFlags = if (hasDefaultFolder) {
                    dirtyFlags or 0x100L
                } else {
                    dirtyFlags or 0x80L
                }
            }
            if ((dirtyFlags and 0x62L) != 0L) {
                var folderName: ObservableField<*>? = null
                if (viewModel != null) {
                    folderName = viewModel.folderName
                }
                updateRegistration(1, folderName)
                // The field's value is cast to String and may be null. A null name makes
                // folderNameNotEmpty true, the same as a non-empty name; only the empty string
                // gives false.
                viewModelFolderName = if (folderName != null) folderName.get() as String? else null
                // read !viewModel.folderName.isEmpty()
                folderNameNotEmpty = !(if (viewModelFolderName != null) viewModelFolderName.isEmpty() else false)
            }
            if ((dirtyFlags and 0x64L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.colors
                    viewModelColors = viewModel.colors
                }
                // Local id 2 is the colours list, matching the dispatch in onFieldChange.
                updateRegistration(2, viewModelColors)
            }
            if ((dirtyFlags and 0x68L) != 0L) {
                if (viewModel != null) {
                    // read viewModel.coverImages
                    viewModelCoverImages = viewModel.coverImages
                }
                // Local id 3 is the cover images list.
                updateRegistration(3, viewModelCoverImages)
            }
            // 0x70 covers a loading change plus viewModel set or refresh. A null loading field
            // leaves viewModelLoadingGet false.
            if ((dirtyFlags and 0x70L) != 0L) {
                var loading: ObservableBoolean? = null
                if (viewModel != null) {
                    // read viewModel.loading
                    loading = viewModel.loading
                }
                updateRegistration(4, loading)
                if (loading != null) {
                    viewModelLoadingGet = loading.get()
                }
            }
        }
        // The default folder's name is used only if 0x100 was added this pass.
        var defaultFolderName: String? =
            if ((dirtyFlags and 0x100L) != 0L && defaultFolder != null) defaultFolder.name else null
        // The name is cleared when neither the viewModel nor the refresh bit is set, or when there
        // is no default folder. Example: a folderName change alone (0x2) skips the default-folder
        // block, so the nameInput guard below leaves the input untouched.
        if ((dirtyFlags and 0x60L) == 0L || !hasDefaultFolder) {
            defaultFolderName = null
        }
        if ((dirtyFlags and 0x64L) != 0L) {
            // Null colours give the picker an empty ArrayList.
            colorPicker.colors = viewModelColors ?: ArrayList()
        }
        if ((dirtyFlags and 0x60L) != 0L) {
            // The input is written only when the viewModel was set or on a full refresh, with the
            // default folder's name or null. A folderName change never rewrites it from here.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(nameInput, defaultFolderName)
        }
        if ((dirtyFlags and 0x70L) != 0L) {
            // The progress flag follows loading; a null loading field passes false.
            binding.BindingAdapters.setVisible(progress, viewModelLoadingGet)
        }
        if ((dirtyFlags and 0x68L) != 0L) {
            // The cover images list, which may be null, is handed to the RecyclerView only when it
            // or the view model changed.
            binding.BindingAdapters.setItems(itemList, viewModelCoverImages)
        }
        if ((dirtyFlags and 0x62L) != 0L) {
            // saveText shows the folderName value itself, and its visibility flag is false only
            // for an empty name.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(saveText, viewModelFolderName)
            binding.BindingAdapters.setVisible(saveText, folderNameNotEmpty)
        }
        // Runs the included toolbar's pending bindings at the end of every pass, whatever bits
        // were set here.
        executeBindingsOn(includedToolbar)
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // Local ids: 0 is the included toolbar, 1 folderName, 2 colors, 3 coverImages, 4 loading.
        // Each id has one handler below.
        return when (localFieldId) {
            0 -> {
                onChangeIncludedToolbar(`object` as FolderModifyBaseBinding?, fieldId)
            }
            1 -> {
                onChangeViewModelFolderName(`object` as ObservableField<*>?, fieldId)
            }
            2 -> {
                onChangeViewModelColors(`object` as ObservableArrayList<*>?, fieldId)
            }
            3 -> {
                onChangeViewModelCoverImages(`object` as ObservableArrayList<*>?, fieldId)
            }
            4 -> {
                onChangeViewModelLoading(`object` as ObservableBoolean?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeIncludedToolbar(includedLayoutToolbar: FolderModifyBaseBinding?, fieldId: Int): Boolean {
        // Like every handler below, it sets its single bit only for fieldId 0 and returns false
        // otherwise, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelFolderName(viewModelFolderName: ObservableField<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelColors(viewModelColors: ObservableArrayList<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelCoverImages(viewModelCoverImages: ObservableArrayList<*>?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
            }
            return true
        }
        return false
    }

    private fun onChangeViewModelLoading(viewModelLoading: ObservableBoolean?, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
            }
            return true
        }
        return false
    }

    companion object {
        private val sIncludes: IncludedLayouts?
        val sViewIdIndex: SparseIntArray?

        init {
            // The view in slot 1 holds the toolbar_modify_folder include, and its binding is
            // placed in slot 7, matching the FolderModifyBaseBinding cast. The size, 14, equals
            // the slot count.
            sIncludes = IncludedLayouts(14).apply {
                setIncludes(1, arrayOf("toolbar_modify_folder"), intArrayOf(7), intArrayOf(R.layout.toolbar_modify_folder))
            }
            // Slots 8 to 13 are found by id; slots 8, 9 and 11 are passed to the parent
            // constructor.
            sViewIdIndex = SparseIntArray().apply {
                put(R.id.ivBackground, 8)
                put(R.id.ivPreview, 9)
                put(R.id.clBackground, 10)
                put(R.id.tvBackgroundFolder, 11)
                put(R.id.tvNameYourFolder, 12)
                put(R.id.tvStickerYourFolder, 13)
            }
        }
    }
}
