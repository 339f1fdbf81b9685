/*
 * Binds a dialog layout of seven id-tagged views to the fields declared in DialogBinding, with no
 * variables or observables. Construction maps the views, tags the root with this binding and marks
 * it dirty. The first executeBindings then only clears that mark. Every method that reads or
 * writes the dirty flag holds the instance lock.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

public final class AlertDialogBinding extends DialogBinding {
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root layout,
     * so the seven ids fill slots 1 to 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.ivTitle, 1);
        VIEW_IDS.put(R.id.tvTitle, 2);
        VIEW_IDS.put(R.id.tvMessage, 3);
        VIEW_IDS.put(R.id.tvMessageSecond, 4);
        VIEW_IDS.put(R.id.llAction, 5);
        VIEW_IDS.put(R.id.tvNegative, 6);
        VIEW_IDS.put(R.id.tvPositive, 7);
    }

    public AlertDialogBinding(View root) {
        // 8 is the slot count: the root at 0 plus the seven mapped views.
        this(root, mapBindings(null, root, 8, null, VIEW_IDS));
    }

    private AlertDialogBinding(View root, Object[] bindings) {
        // Views are passed in DialogBinding's parameter order, not in slot order, so tvTitle from
        // slot 2 goes last.
        super(null, root, (AppCompatImageView) bindings[1], (TextView) bindings[3], (TextView) bindings[4], (TextView) bindings[6], (TextView) bindings[7], (TextView) bindings[2]);
        LinearLayoutCompat llAction = (LinearLayoutCompat) bindings[5];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Registers this binding on the root view so data binding lookups from that view return
        // it.
        root.setTag(R.id.dataBinding, this);
        // Replaces the -1 set by the field initializer with a single dirty bit and schedules a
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
