/*
 * Binds item_bottom_bar_view, whose root is a RecyclerView. setVariable with id 14 stores a list,
 * sets the single dirty bit and asks for a rebind. executeBindings later hands that list to
 * BindingAdapters.setItems, which refills the list's adapter. invalidateAll sets the same bit, and
 * executeBindings clears it.
 */
package com.syleto.recorder.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.voicerecoder.syleto.R;

/**
 * Binding of item_bottom_bar_view: looks up its views, binds no variables.
 */
public class ItemBottomBarViewBinding extends ViewDataBinding {
    /**
     * Empty, since the only view is the root, which mapBindings finds at index 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
    }

    /**
     * The root list.
     */
    public final RecyclerView list;

    /**
     * Starts with all bits set; the constructor's invalidateAll narrows it to 0x1, the only bit
     * used.
     */
    private long mDirtyFlags = -1L;

    /**
     * Variable 14: the bar's items, handed to the list's adapter.
     */
    private java.util.List<?> mItems;

    public ItemBottomBarViewBinding(View root) {
        this(root, mapBindings(null, root, 1, null, sViewsWithIds));
    }

    private ItemBottomBarViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.list = (RecyclerView) bindings[0];
        ((RecyclerView) bindings[0]).setTag(null);
        // Tags root with this binding, so a later bind(view) returns it.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemBottomBarViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_bottom_bar_view, parent, attachToParent);
    }

    public static ItemBottomBarViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the list for rebinding even when no variable has been set; mItems is then
            // null, and setItems empties the adapter.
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
        if (14 == variableId) {
            mItems = (java.util.List<?>) variable;
            // Changed under the same lock that executeBindings uses to read and clear the flags.
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            requestRebind();
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Reads and clears the flags in one locked step, so a setVariable that arrives during
            // binding sets the bit again and causes another rebind.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x1L) != 0) {
            binding.BindingAdapters.setItems(this.list, mItems);
        }
    }
}
