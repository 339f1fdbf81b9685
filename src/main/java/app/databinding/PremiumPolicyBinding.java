/*
 * Binds a layout with policy, terms and restore-purchase texts: the constructor maps five slots,
 * passes the policy and terms texts to TwoTextBindingBase as firstText and secondText, and
 * requests a first pass. No view takes a value from data, so executeBindings only clears the dirty
 * flags, and setVariable accepts variable id 23 as a PremiumViewModel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;
import com.voicerecoder.syleto.R;

public final class PremiumPolicyBinding extends TwoTextBindingBase  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slot 0 is the root ConstraintLayout, so these four ids take slots 1 to 4 and mapBindings
        // is asked for 5 entries.
        viewIds.put(R.id.llPolicyTerms, 1);
        viewIds.put(R.id.tvPolicy, 2);
        viewIds.put(R.id.tvTerm, 3);
        viewIds.put(R.id.tvRestorePurchase, 4);
    }

    // pending change bits: 0x2 full rebind
    public long mDirtyFlags = -1L;

    public PremiumPolicyBinding(@NonNull View v) {
        this(v, mapBindings(null, v, 5, null, viewIds));
    }
    private PremiumPolicyBinding(View v, Object[] o) {
        // tvPolicy from slot 2 becomes firstText and tvTerm from slot 3 becomes secondText;
        // llPolicyTerms and tvRestorePurchase are only held in locals.
        super(null, v, (android.widget.TextView) o[2], (android.widget.TextView) o[3]
            );
        androidx.appcompat.widget.LinearLayoutCompat llPolicyTerms = (androidx.appcompat.widget.LinearLayoutCompat)o[1];
        android.widget.TextView tvRestorePurchase = (android.widget.TextView)o[4];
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
            // Passing an object that is not a PremiumViewModel throws ClassCastException; ids
            // other than 23 return false.
            if (23 == variableId) {
                PremiumViewModel viewmodel = (PremiumViewModel) variable;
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
