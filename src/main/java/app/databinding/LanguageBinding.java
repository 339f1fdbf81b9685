/*
 * Binds the language screen. A LanguageViewModel set through setVariable supplies an observable
 * language list, and executeBindings hands that list to the RecyclerView via setItems. The list is
 * registered as local field 0, so later edits to it arrive in onFieldChange and trigger a rebind.
 * The dirty bits are 0x1 for list content, 0x2 for a new view model and 0x4 for a full
 * invalidation, and all three lead to the same work.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel;
import com.voicerecoder.syleto.R;


public final class LanguageBinding extends com.syleto.recorder.databinding.ActivityLanguageBinding {
    /**
     * Maps untagged view IDs to slots in the mapBindings array: toolbar goes to slot 2 and
     * adContainer to slot 3. Slots 0 and 1 are the tagged root and RecyclerView.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.toolbar, 2);
        idToIndex.put(R.id.adContainer, 3);
    }

    public LanguageBinding(View root) {
        this(root, mapBindings(null, root, 4, null, idToIndex));
    }

    private LanguageBinding(View root, Object[] bindings) {
        super(null, root, (RecyclerView) bindings[1],
                bindings[2] != null ? IncludedToolbarBinding2.bind((View) bindings[2]) : null);
        LinearLayoutCompat adContainer = (LinearLayoutCompat) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = false;
        // Variable id 23 is the view model.
        if (23 == variableId) {
            viewModel = (LanguageViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList languages = (ObservableArrayList) object;
        // Only fieldId 0 on local field 0 marks the list dirty, and returning true asks the
        // framework to rebind.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableArrayList languageViewModelItems = null;
        LanguageViewModel languageViewModel = this.viewModel;

        if ((dirtyFlags & 0x7L) != 0) {
            if (languageViewModel != null) {
                languageViewModelItems = languageViewModel.getLanguages();
            }
            // Re-registers the listener on the current list; with no view model, the null list
            // drops the earlier registration.
            updateRegistration(0, languageViewModelItems);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            binding.BindingAdapters.setItems(this.recyclerView, languageViewModelItems);
        }
    }
}
