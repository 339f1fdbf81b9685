/*
 * Finds an in-app ad row's icon and name views once, while constructing, and keeps them in public
 * final fields; mapBindings puts the root at index 0 and each id in sViewsWithIds at its mapped
 * index. With no variables in the layout, setVariable refuses every id and a rebind only clears
 * the dirty flag.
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
 * Binding of item_inappads_item_layout: looks up its views, binds no variables.
 */
public class ItemInappadsItemLayoutBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvName, 2);
    }

    public final AppCompatImageView ivIcon;

    public final TextView tvName;

    private long mDirtyFlags = -1L;

    public ItemInappadsItemLayoutBinding(View root) {
        // Three slots: the root, ivIcon at 1 and tvName at 2; a count of 2 would leave no room for
        // index 2.
        this(root, mapBindings(null, root, 3, null, sViewsWithIds));
    }

    private ItemInappadsItemLayoutBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.ivIcon = (AppCompatImageView) bindings[1];
        this.tvName = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view, so a later bind on the same view finds it.
        setRootTag(root);
        invalidateAll();
    }

    public static ItemInappadsItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_inappads_item_layout, parent, attachToParent);
    }

    public static ItemInappadsItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One flag bit stands for the whole binding; executeBindings resets it to zero.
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
