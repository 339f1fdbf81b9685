/*
 * Binds a list held in variable id 20 to a RecyclerView that is itself the layout root.
 * setVariable stores the list and sets bit 0x1, invalidateAll sets bit 0x2, and executeBindings
 * takes and clears the flags under lock, then passes the current list to a shared adapter whenever
 * either bit is set. No observable is registered, so changes made inside the list reach the view
 * only through another setVariable call or invalidateAll.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.voicerecoder.syleto.R;

import java.util.ArrayList;

public final class ItemListBinding extends databinding.ItemSoundQualityViewBinding {

    public ItemListBinding(View root) {
        super(null, root
                , (RecyclerView) mapBindings(null, root, 1, null, null)[0]
                );
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (20 == variableId) {
            this.mItems = (ArrayList) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            notifyPropertyChanged(20);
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
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ArrayList items = mItems;
        if ((dirtyFlags & 0x3L) != 0) {

            // This also passes null when no list was set, as in the first pass after construction.
            binding.BindingAdapters.setItems(this.recyclerView, items);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
