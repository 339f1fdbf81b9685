/*
 * Finds the default dialog's four text views once, while constructing, and exposes them as public
 * final fields. mapBindings walks the layout and puts the root at index 0 and each view whose id
 * is in sViewsWithIds at the index mapped to it. No variables exist, so a rebind does nothing but
 * clear the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.voicerecoder.syleto.R;

/**
 * Binding of fragment_default_dialog: looks up its views, binds no variables.
 */
public class FragmentDefaultDialogBinding extends ViewDataBinding {
    /**
     * Static and shared by every instance; index 0 is kept for the root, so the four ids take 1 to
     * 4.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.tvMessage, 2);
        sViewsWithIds.put(R.id.tvNegative, 3);
        sViewsWithIds.put(R.id.tvPositive, 4);
    }

    public final TextView tvTitle;

    public final TextView tvMessage;

    public final TextView tvNegative;

    public final TextView tvPositive;

    /**
     * Starts with every bit set; invalidateAll in the constructor narrows it to 0x1.
     */
    private long mDirtyFlags = -1L;

    public FragmentDefaultDialogBinding(View root) {
        // Five slots: the root plus the four text views; a count of 4 would leave no room for
        // index 4.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentDefaultDialogBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.tvMessage = (TextView) bindings[2];
        this.tvNegative = (TextView) bindings[3];
        this.tvPositive = (TextView) bindings[4];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentDefaultDialogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_default_dialog, parent, attachToParent);
    }

    public static FragmentDefaultDialogBinding bind(View view) {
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
        // Every variable id is refused, since this layout declares none.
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
