/*
 * Connects a search bar layout (a search icon, a text field and a close icon inside a
 * LinearLayoutCompat root) to its views without binding any value; executeBindings only clears the
 * dirty flags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

public final class SearchBinding2 extends databinding.SearchViewBinding {

    /**
     * Slot 0 is the root layoutSearch and slots 1 to 3 come from this table, giving the 4 slots
     * passed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivSearch, 1);
        sViewsWithIds.put(R.id.tvSearch, 2);
        sViewsWithIds.put(R.id.ivClose, 3);
    }

    public long mDirtyFlags = -1L;

    public SearchBinding2(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private SearchBinding2(View root, Object[] bindings) {
        // Arguments go in base-constructor order: the close icon from slot 3, the search icon from
        // 1, the root from 0 and the text field from 2.
        super(null, root,
            (AppCompatImageView) bindings[3],
            (AppCompatImageView) bindings[1],
            (LinearLayoutCompat) bindings[0],
            (AppCompatEditText) bindings[2]
        );
        layoutSearch.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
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
        // No variables exist, so every id is accepted and reported as handled.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
