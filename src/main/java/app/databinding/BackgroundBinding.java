/*
 * Binds the background picker layout to a BackgroundViewModel, feeding the view model's items list
 * into rvList. setVariable stores the view model, and onFieldChange reacts to changes of the
 * observed list; both set bits in mDirtyFlags and request a rebind. executeBindings clears the
 * bits, moves the slot 0 registration to the current list and passes that list to
 * BindingAdapters.setItems. Bit 0x1 marks a list change, 0x2 a new view model and 0x4 a full
 * refresh.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel;
import com.voicerecoder.syleto.R;

public final class BackgroundBinding extends com.syleto.recorder.databinding.ActivityBackgroundBinding {

    /**
     * Index 0 is clRoot and 1 is rvList; the toolbar include and ivBackground take 2 and 3, so
     * mapBindings needs 4 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 2);
        sViewsWithIds.put(R.id.ivBackground, 3);
    }

    public long mDirtyFlags = -1L;

    public BackgroundBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private BackgroundBinding(View root, Object[] bindings) {
        // The include at slot 2 is bound as its own IncludedToolbarBinding2 only when its view was
        // found; otherwise toolbar is null.
        super(null, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[3]
            , (RecyclerView) bindings[1]
            , (bindings[2] != null ? IncludedToolbarBinding2.bind((View) bindings[2]) : null)
        );
        clRoot.setTag(null);
        rvList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x4 alone forces the first pass to push the list, which is null until a view model
            // is set.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (23 == variableId) {
            this.viewModel = (BackgroundViewModel) variable;
            synchronized (this) {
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
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        androidx.databinding.ObservableArrayList ViewModelItems = (androidx.databinding.ObservableArrayList) object;
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Only a report with fieldId 0 on slot 0 marks the list dirty; other ids return
                // false.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableArrayList ViewModelItems = null;
        BackgroundViewModel ViewModel = this.viewModel;

        // With a null view model ViewModelItems stays null, updateRegistration is called with null
        // and setItems receives null.
        if ((dirtyFlags & 0x7L) != 0) {
            if (ViewModel != null) {
                // read ViewModel.items
                ViewModelItems = ViewModel.getItems();
            }
            updateRegistration(0, ViewModelItems);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            binding.BindingAdapters.setItems(this.rvList, ViewModelItems);
        }
    }
}
