/*
 * Binds a layout whose root is a RecyclerView to a plain ArrayList. setVariable stores the list in
 * mItems, and executeBindings passes it to BindingAdapters.setItems on any pass with a dirty bit.
 * The list itself is not observed, so later changes to its contents reach the RecyclerView only
 * after the variable is set again or the binding is invalidated.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import binding.BindingAdapters;
import com.voicerecoder.syleto.R;

import java.util.ArrayList;

public final class ListBinding2 extends com.syleto.recorder.databinding.ItemColorPickerViewBinding {

    public long mDirtyFlags = -1L;

    public ListBinding2(View root) {
        // One slot and no id table: slot 0 is the root itself, so the root must be a RecyclerView.
        super(null, root, (RecyclerView) mapBindings(null, root, 1, null, null)[0]);
        recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // 0x2 marks a full refresh and 0x1 a new list; the pass checks both with mask 0x3.
            mDirtyFlags = 0x2L;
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
        if (4 == variableId) {
            this.mItems = (ArrayList) variable;
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(4);
            requestRebind();
        }
        else {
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
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ArrayList Items = this.mItems;
        if ((dirtyFlags & 0x3L) != 0) {
            binding.BindingAdapters.setItems(this.recyclerView, Items);
        }
    }
}
