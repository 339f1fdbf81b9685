/*
 * Binds the selection dialog's title text and item list from two plain variables. setVariable sets
 * bit 0x1 for the title or 0x2 for the items, and invalidateAll sets 0x4. executeBindings then
 * updates only the views whose bits are set.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.voicerecoder.syleto.R;

import java.util.ArrayList;


public final class SelectionDialogBindingImpl extends app.databinding2.FragmentAppBottomSheetDialogBinding {
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1L;

    static {
        // Cancel and done have no binding tags and take slots 3 and 4. Slots 0 to 2 hold the
        // tagged root, title and list.
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.tvCancel, 3);
        idToIndex.put(R.id.tvDone, 4);
    }

    public SelectionDialogBindingImpl(View root) {
        this(root, mapBindings(null, root, 5, null, idToIndex));
    }

    private SelectionDialogBindingImpl(View root, Object[] bindings) {
        // Slot 2, the list, is passed before slot 1, the title.
        super(null, root, (RecyclerView) bindings[2], (TextView) bindings[1]);
        TextView cancelView = (TextView) bindings[3];
        TextView doneView = (TextView) bindings[4];
        ((LinearLayout) bindings[0]).setTag(null);
        listView.setTag(null);
        titleView.setTag(null);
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
        // Starts true and is reset only for ids other than 22 (the title) and 7 (the items).
        boolean variableSet = true;
        if (22 == variableId) {
            title = (String) value;
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(22);
            requestRebind();
        } else if (7 == variableId) {
            items = (ArrayList) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(7);
            requestRebind();
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        String title = this.title;
        ArrayList items = this.items;

        // Mask 0x6 means the items changed or everything was invalidated. For example, after
        // setting only the title the flags are 0x1: 0x1 & 0x6 is 0, so the list is left alone,
        // while 0x1 & 0x5 is nonzero, so the title updates.
        if ((dirtyFlags & 0x6L) != 0) {
            binding.BindingAdapters.setItems(this.listView, items);
        }

        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, title);
        }
    }
}
