/*
 * Finds the list of in-app ads once, while constructing, and keeps it in the public final field
 * rvAds; the layout has no variables, so setVariable refuses every id, onFieldChange reports no
 * change, and a rebind only clears the dirty flag.
 */
package app.databinding2;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import com.voicerecoder.syleto.R;

/**
 * Binding of item_in_app_ads_view: looks up its views, binds no variables.
 */
public class ItemInAppAdsViewBinding extends ViewDataBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rvAds, 1);
    }

    public final RecyclerView rvAds;

    private long mDirtyFlags = -1L;

    public ItemInAppAdsViewBinding(View root) {
        // Two slots: index 0 for the root and index 1 for rvAds.
        this(root, mapBindings(null, root, 2, null, sViewsWithIds));
    }

    private ItemInAppAdsViewBinding(View root, Object[] bindings) {
        super(null, root, 0);
        this.rvAds = (RecyclerView) bindings[1];
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Leaves the binding dirty, so hasPendingBindings is true until the first rebind runs
        // executeBindings.
        invalidateAll();
    }

    public static ItemInAppAdsViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_in_app_ads_view, parent, attachToParent);
    }

    public static ItemInAppAdsViewBinding bind(View view) {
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
