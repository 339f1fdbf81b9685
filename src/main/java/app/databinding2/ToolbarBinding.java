/*
 * Binds the toolbar layout without variables: it only finds the back icon and the title view. The
 * public constructor lets mapBindings walk the root and fill a three-slot array by the indices in
 * sViewsWithIds. The private constructor then takes the views out of that array, clears the root's
 * tag and registers the binding on the root. The dirty flags only record whether a rebind is
 * pending, and executeBindings just clears them.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import com.voicerecoder.syleto.R;

/**
 * Binding of toolbar: looks up its views, binds no variables.
 */
public class ToolbarBinding extends ViewDataBinding {
    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is left for the root
     * ConstraintLayout, which is why mapBindings is given a size of 3.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
    }

    public final AppCompatImageView ivBack;

    public final TextView tvTitle;

    private long mDirtyFlags = -1L;

    public ToolbarBinding(View root) {
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ToolbarBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.ivBack = (AppCompatImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static ToolbarBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.toolbar, parent, attachToParent);
    }

    public static ToolbarBinding bind(View view) {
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

    /**
     * The layout declares no variables, so every id is refused with false.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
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
