/*
 * Attaches a binding to a tab bar layout that has no bound variables: its views are only looked up
 * and exposed, and executeBindings just clears the pending state. Slot 0 is the tagged root. The
 * tab container and the voice and manager texts have no tags and take slots 1 to 3 through
 * idToIndex.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class TabBarBindingImpl extends TabsBinding {
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.llTab, 1);
        idToIndex.put(R.id.tvVoice, 2);
        idToIndex.put(R.id.tvManager, 3);
    }

    public TabBarBindingImpl(View root) {
        this(root, mapBindings(null, root, 4, null, idToIndex));
    }

    private TabBarBindingImpl(View root, Object[] bindings) {
        // Slot 3, the manager text, is passed before slot 2, the voice text.
        super(null, root, (ConstraintLayout) bindings[0], (TextView) bindings[3],
                (TextView) bindings[2]);
        LinearLayoutCompat tabLayout = (LinearLayoutCompat) bindings[1];
        rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 1;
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
        // Stores nothing and returns true for any id.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        // Clearing the flag makes hasPendingBindings return false until invalidateAll runs again.
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
