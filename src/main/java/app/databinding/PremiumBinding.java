/*
 * Binds a premium screen whose linear container includes upgrade, review and policy layouts as
 * child bindings, plus an app name block bound as a plain view binding. invalidateAll,
 * executeBindings and hasPendingBindings each forward to all three children, so a rebind of the
 * parent also refreshes them. The parent's own dirty bits are 0x1, 0x2 and 0x4 for changes
 * reported on the review, policy and upgrade children, and 0x10 from invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;

import binding.AppNameBinding;
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;
import com.voicerecoder.syleto.R;

public final class PremiumBinding extends PremiumBaseBinding {
    public static final IncludedLayouts sIncludes;
    public static final SparseIntArray VIEW_IDS;

    static {
        // Seven slots. setIncludes(1, ...) places the three included layouts inside the view in
        // slot 1, and their bindings land in slots 3, 4 and 5 in the listed order.
        sIncludes = new IncludedLayouts(7);
        sIncludes.setIncludes(1, new String[]{"item_premium_upgrade_view_layout", "item_premium_review_view_layout", "item_premium_policy_terms"}, new int[]{3, 4, 5}, new int[]{R.layout.item_premium_upgrade_view_layout, R.layout.item_premium_review_view_layout, R.layout.item_premium_policy_terms});
        VIEW_IDS = new SparseIntArray();
        VIEW_IDS.put(R.id.previewPremium, 2);
        VIEW_IDS.put(R.id.ivClose, 6);
    }

    public PremiumBinding(View root) {
        // Passing sIncludes makes mapBindings create the included bindings in slots 3 to 5,
        // alongside the id-mapped slots 2 and 6.
        this(root, mapBindings(null, root, 7, sIncludes, VIEW_IDS));
    }

    private PremiumBinding(View root, Object[] bindings) {
        // Slot 2 becomes the app name view binding. Slots 5, 4 and 3 are the policy, review and
        // upgrade child bindings.
        super(null, root, (AppCompatImageView) bindings[6], (TwoTextBindingBase) bindings[5], bindAppName(bindings[2]), (PremiumBaseBinding2) bindings[4], (PremiumBinding2) bindings[3]);
        ((NestedScrollView) bindings[0]).setTag(null);
        ((LinearLayoutCompat) bindings[1]).setTag(null);
        // Attaches each child to this binding so it follows this binding's lifecycle owner and
        // rebind scheduling.
        setContainedBinding(this.policyView);
        setContainedBinding(this.reviewView);
        setContainedBinding(this.upgradeView);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    // The app name block is a plain view binding, so its text view is looked up directly
    private static AppNameBinding bindAppName(Object appNameRoot) {
        // A missing slot gives a null binding rather than an exception.
        if (appNameRoot == null) {
            return null;
        }
        View view = (View) appNameRoot;
        TextView tvAppName = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvAppName);
        // Fails fast with the resource name of the missing id, for example when the block's layout
        // lacks tvAppName.
        if (tvAppName == null) {
            String resourceName = view.getResources().getResourceName(R.id.tvAppName);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        return new AppNameBinding((LinearLayoutCompat) view, tvAppName);
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
        // Children are bound in upgrade, review, policy order after the parent's flags are
        // cleared.
        executeBindingsOn(upgradeView);
        executeBindingsOn(reviewView);
        executeBindingsOn(policyView);
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L;
        }
        // Dereferences all three children, so the layout must supply every include or the
        // constructor throws here.
        upgradeView.invalidateAll();
        reviewView.invalidateAll();
        policyView.invalidateAll();
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in any child counts as pending work for the parent.
        if (upgradeView.hasPendingBindings()) {
            return true;
        }
        if (reviewView.hasPendingBindings()) {
            return true;
        }
        if (policyView.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (23 == variableId) {
            PremiumViewModel viewModel = (PremiumViewModel) variable;
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field ids 0, 1 and 2 are the three observable slots reserved by the base class.
        switch (localFieldId) {
            case 0 :
                return onChangeReviewView((PremiumBaseBinding2) object, fieldId);
            case 1 :
                return onChangePolicyView((TwoTextBindingBase) object, fieldId);
            case 2 :
                return onChangeUpgradeView((PremiumBinding2) object, fieldId);
        }
        return false;
    }
    private boolean onChangeReviewView(PremiumBaseBinding2 ReviewView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePolicyView(TwoTextBindingBase PolicyView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUpgradeView(PremiumBinding2 UpgradeView, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    // dirty flag
    public long mDirtyFlags = -1L;
}
