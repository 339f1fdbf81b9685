/*
 * Binds an audio format screen, pushing the view model's item list into the recycler view through
 * binding.BindingAdapters.setItems. Three dirty bits drive executeBindings: 0x1 when the observed
 * list changes, 0x2 when a view model is set and 0x4 from invalidateAll. Setting the view model or
 * changing the list schedules a rebind. executeBindings re-registers the current list in
 * observable slot 0 on each pass, so later list changes come back through onFieldChange.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel;
import com.voicerecoder.syleto.R;

public final class AudioFormatBinding extends com.syleto.recorder.databinding.ActivityAudioFormatBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.toolbar, 2);
    }

    /**
     * Only the toolbar is mapped by id. Slot 1, the recycler view, is filled by mapBindings from
     * its binding tag.
     */
    public AudioFormatBinding(View root) {
        this(root, mapBindings(null, root, 3, null, VIEW_IDS));
    }

    private AudioFormatBinding(View root, Object[] bindings) {
        // An empty toolbar slot yields a null toolbar instead of calling IncludedToolbarBinding2.bind.
        super(null, root, (RecyclerView) bindings[1], bindings[2] != null ? IncludedToolbarBinding2.bind((View) bindings[2]) : null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 23 is the id this class treats as the view model variable; any other id returns false.
        if (23 == variableId) {
            this.mViewModel = (AudioFormatViewModel) variable;
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(23);
            requestRebind();
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((androidx.databinding.ObservableArrayList) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(androidx.databinding.ObservableArrayList ViewModelItems, int fieldId) {
        // fieldId 0 means the whole list changed. Returning true lets the base class request a
        // rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and clears the flags under the lock, so changes made during binding set fresh
            // bits for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AudioFormatViewModel viewModel = mViewModel;
        androidx.databinding.ObservableArrayList viewModelItems = null;
        if ((dirtyFlags & 0x7L) != 0) {
                if (viewModel != null) {
                    viewModelItems = viewModel.getItems();
                }
                // Moves the listener to the current list, or drops it when the list is null. For
                // example, after the view model is set to null, viewModelItems stays null and
                // setItems receives null.
                updateRegistration(0, viewModelItems);

                if ((dirtyFlags & 0x7L) != 0) {
                    binding.BindingAdapters.setItems(this.recyclerView, viewModelItems);
                }
        }
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
