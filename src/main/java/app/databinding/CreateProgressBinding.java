/*
 * Binds a progress dialog layout holding a single progress bar to ProgressBarDialogBinding. It has
 * no variables or observables, so binding work is limited to clearing the dirty flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.databinding2.ProgressBarDialogBinding;
import com.voicerecoder.syleto.R;

public final class CreateProgressBinding extends ProgressBarDialogBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.pbCreate, 1);
    }

    public CreateProgressBinding(View root) {
        // Two slots: the root layout at 0 and the progress bar at 1.
        this(root, mapBindings(null, root, 2, null, VIEW_IDS));
    }

    private CreateProgressBinding(View root, Object[] bindings) {
        // Hands the progress bar from slot 1 to the base class, with null as the third argument.
        super(root, (ProgressBar) bindings[1], null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        // Overwrites the -1 from the field initializer with one dirty bit and schedules the first
        // rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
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
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
