/*
 * Connects the incoming call intro layout to its title and continue button without binding any
 * value. There are no variables or observables, so executeBindings only clears the dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

public final class IncomingIntroBinding extends IncomingIntroBindingBase {

    /**
     * Slot 0 is the root and slots 1 to 4 come from this table, for 5 slots in all; only slots 4
     * and 1 are handed to the base class.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvToIdentifyIncoming, 2);
        sViewsWithIds.put(R.id.ivIntroduce, 3);
        sViewsWithIds.put(R.id.btnContinue, 4);
    }

    public long mDirtyFlags = -1L;

    public IncomingIntroBinding(View root) {
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private IncomingIntroBinding(View root, Object[] bindings) {
        super(null, root
            , (TextView) bindings[4]
            , (TextView) bindings[1]
        );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Any nonzero value keeps hasPendingBindings true until the first pass.
            mDirtyFlags = 0x1L;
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
        // With no variable to store, any id is accepted and reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
