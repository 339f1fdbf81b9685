/*
 * Binds a dialog layout with a title, a message and two action texts, handing only the two action
 * texts to CutSucceedDialogBinding. Nothing is observed and no variable is stored. executeBindings
 * therefore only clears the dirty flag that construction and invalidateAll set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

public final class OverrideDialogBinding extends CutSucceedDialogBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvTitle, 1);
        VIEW_IDS.put(R.id.tvMessage, 2);
        VIEW_IDS.put(R.id.tvOverride, 3);
        VIEW_IDS.put(R.id.tvSaveAsCopy, 4);
    }

    public OverrideDialogBinding(View root) {
        // Five slots: the root at 0 and the four mapped ids at 1 to 4.
        this(root, mapBindings(null, root, 5, null, VIEW_IDS));
    }

    private OverrideDialogBinding(View root, Object[] bindings) {
        // Passes the override text from slot 3 and the save-as-copy text from slot 4. The title
        // and message below are still cast, so a mismatched widget type fails during construction.
        super(null, root, (TextView) bindings[3], (TextView) bindings[4]);
        TextView tvMessage = (TextView) bindings[2];
        TextView tvTitle = (TextView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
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
