/*
 * Binds the password protect fragment's layout, which has no variables. The constructor looks up
 * the title, close and continue views once, and the lifecycle methods only keep a dirty flag.
 */
package databinding;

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
 * Binding of fragment_password_protect: looks up its views, binds no variables.
 */
public class FragmentPasswordProtectBinding extends ViewDataBinding {
    /**
     * Maps a view id to an array slot; slot 0 is the root, so the three views take slots 1 to 3
     * and mapBindings needs 4 slots.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tvTitle, 1);
        sViewsWithIds.put(R.id.ivClose, 2);
        sViewsWithIds.put(R.id.tvContinue, 3);
    }

    public final TextView tvTitle;

    public final android.widget.ImageView ivClose;

    public final TextView tvContinue;

    /**
     * -1 sets every bit, so a fresh binding reports pending bindings.
     */
    private long mDirtyFlags = -1L;

    public FragmentPasswordProtectBinding(View root) {
        this(root, mapBindings(null, root, 4, null, sViewsWithIds));
    }

    private FragmentPasswordProtectBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.tvTitle = (TextView) bindings[1];
        this.ivClose = (android.widget.ImageView) bindings[2];
        // Each index must match its entry in sViewsWithIds, or the cast fails with a
        // ClassCastException.
        this.tvContinue = (TextView) bindings[3];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Sets the flag and schedules executeBindings, which here only clears the flag again.
        invalidateAll();
    }

    public static FragmentPasswordProtectBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_password_protect, parent, attachToParent);
    }

    public static FragmentPasswordProtectBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Schedules the rebind instead of running it here.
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
        // No observable fields are registered, so no change ever needs a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
