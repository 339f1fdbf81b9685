/*
 * Binds a privacy notice layout of eight id-mapped views to PrivacyBaseBinding. Three text views
 * go to the base class; the bullets and the other texts are only type-checked. It observes nothing
 * and stores no variable, so executeBindings only clears the dirty flag set by construction and
 * invalidateAll.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class PrivacyBinding extends PrivacyBaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvYourPrivacy, 1);
        VIEW_IDS.put(R.id.tvToProvideYou, 2);
        VIEW_IDS.put(R.id.ivFirstBullet, 3);
        VIEW_IDS.put(R.id.tvInformationSpecific, 4);
        VIEW_IDS.put(R.id.ivSecondBullet, 5);
        VIEW_IDS.put(R.id.tvCrashLogs, 6);
        VIEW_IDS.put(R.id.tvOurPrivacy, 7);
        VIEW_IDS.put(R.id.tvAccept, 8);
    }

    public PrivacyBinding(View root) {
        // Nine slots: the root layout at 0 and ids 1 to 8.
        this(root, mapBindings(null, root, 9, null, VIEW_IDS));
    }

    private PrivacyBinding(View root, Object[] bindings) {
        // Passes slots 8, 7 and 1 (accept, our privacy, your privacy) in that order to the base
        // constructor.
        super(null, root, (TextView) bindings[8], (TextView) bindings[7], (TextView) bindings[1]);
        AppCompatImageView ivFirstBullet = (AppCompatImageView) bindings[3];
        AppCompatImageView ivSecondBullet = (AppCompatImageView) bindings[5];
        TextView tvCrashLogs = (TextView) bindings[6];
        TextView tvInformationSpecific = (TextView) bindings[4];
        TextView tvToProvideYou = (TextView) bindings[2];
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
            // Bit 2 marks the pending initial bind; hasPendingBindings only checks for non-zero.
            mDirtyFlags = 2;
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
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Id 23 counts as handled after a cast to BaseViewModel, which throws for another type;
        // other ids return false.
        if (23 == variableId) {
            BaseViewModel model = (BaseViewModel) variable;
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

    // dirty flag
    public long mDirtyFlags = -1L;
}
