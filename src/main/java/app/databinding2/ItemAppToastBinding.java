/*
 * Finds the toast's message view once, while constructing, and keeps it in a public final field;
 * the layout has no variables, so setVariable refuses every id and a rebind only clears the dirty
 * flag that invalidateAll set.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.voicerecoder.syleto.R;

/**
 * Binding of item_app_toast: looks up its views, binds no variables.
 */
public class ItemAppToastBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvMessage, 1);
    }

    public final TextView tvMessage;

    private long mDirtyFlags = -1L;

    public ItemAppToastBinding(View root) {
        // Two slots: the root at index 0 and tvMessage at index 1, as sViewsWithIds maps it.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ItemAppToastBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.tvMessage = (TextView) bindings[1];
        ((LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first pending rebind runs executeBindings once.
        invalidateAll();
    }

    public static ItemAppToastBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_app_toast, parent, attachToParent);
    }

    public static ItemAppToastBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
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
