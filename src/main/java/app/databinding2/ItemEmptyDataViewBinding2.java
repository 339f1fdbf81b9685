/*
 * Finds the empty state's three views once, while constructing, and hands them to
 * ItemEmptyDataViewBinding's final fields; setVariable refuses every id and a rebind only clears
 * the dirty flag that invalidateAll sets.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

/**
 * Binding of item_empty_data_view; binds no variables, EmptyDataView fills the views.
 */
public class ItemEmptyDataViewBinding2 extends ItemEmptyDataViewBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivImage, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvStart, 3);
    }

    private long mDirtyFlags = -1L;

    public ItemEmptyDataViewBinding2(View root) {
        // Four slots: the root at 0, then ivImage, tvTitle and tvStart at 1 to 3 as sViewsWithIds
        // maps them.
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private ItemEmptyDataViewBinding2(View root, Object[] bindings) {
        // The casts must match the layout's view types; a mismatch throws ClassCastException
        // before any field is set.
        super(null, root, (AppCompatImageView) bindings[1], (TextView) bindings[2], (TextView) bindings[3]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 marks the whole binding dirty; executeBindings resets it to zero.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
