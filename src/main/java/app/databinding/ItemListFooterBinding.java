package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.voicerecoder.syleto.R;

import java.util.ArrayList;

/**
 * Binds the footer list by pushing mItems into its RecyclerView.
 */
public final class ItemListFooterBinding extends ItemListFooterBindingBase {

    public ItemListFooterBinding(View root) {
        // A single slot, cast straight to RecyclerView, serves as the list view.
        super(null, root
                , (RecyclerView) androidx.databinding.v_2.k(root, 1, null, null)[0]
                );
        this.recyclerView.setTag(null);
        root.setTag(R.id.dataBinding, this);
        i();
    }

    @Override
    public final void i() {
        synchronized (this) {
                // 0x2 is the base bit inside mask 0x3, so the first pass binds the list even with
                // no items set.
                dirtyFlags = 0x2L;
        }
        n();
    }

    @Override
    public final boolean g() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean p(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. The plain list variant uses 20 for the same mItems.
        if (14 == variableId) {
            this.mItems = (ArrayList) variable;
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            a(14);
            n();
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public final boolean l(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void b() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // mItems may still be null on the first pass, and bindItems receives it unchanged.
        ArrayList items = mItems;
        if ((dirtyFlags & 0x3L) != 0) {

            utils.BindingAdapters.bindItems(this.recyclerView, items);
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): items
        flag 1 (0x2L): null
    flag mapping end*/
}
