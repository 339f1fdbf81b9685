/*
 * Binds a list-item layout with a name text and a delete icon: the constructor maps three slots
 * and passes both views to ItemNameBindingBase, setVariable accepts variable id 15 as a String,
 * and executeBindings only clears the pending flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding2.ItemNameBindingBase;
import com.voicerecoder.syleto.R;

public final class ItemNameBinding extends ItemNameBindingBase  {

    public static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root ConstraintLayout, so tvName and ivDelete take slots 1 and 2 and
        // mapBindings is asked for 3 entries.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.tvName, 1);
        viewIds.put(R.id.ivDelete, 2);
    }

    // pending change bits: 0x2 full rebind
    public long mDirtyFlags = -1L;

    public ItemNameBinding(@NonNull View v) {
        this(v, mapBindings(null, v, 3, null, viewIds));
    }
    private ItemNameBinding(View v, Object[] o) {
        // Arguments follow the base constructor's order, so the delete icon from slot 2 is passed
        // before the name text from slot 1.
        super(null, v, (androidx.appcompat.widget.AppCompatImageView) o[2], (android.widget.TextView) o[1]);
        ((androidx.constraintlayout.widget.ConstraintLayout) o[0]).setTag(null);

        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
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
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // A value that is not a String throws ClassCastException on the cast; null is stored as
        // is, and any other id returns false.
        if (15 == variableId) {
            name = (String) variable;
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
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
