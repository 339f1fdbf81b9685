/*
 * Connects a settings row layout (icon, premium badge, switch and three text views) to its views
 * without binding any value, so executeBindings only clears the dirty flags and onFieldChange
 * never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

public final class PremiumItemBinding extends databinding.ItemSettingItemViewBinding {

    /**
     * Slot 0 is the root clRoot and slots 1 to 6 come from this table, giving the 7 slots passed
     * to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.ivIcon, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.tvDetail, 3);
        sViewsWithIds.put(R.id.tvDetailWithBg, 4);
        sViewsWithIds.put(R.id.sc, 5);
        sViewsWithIds.put(R.id.ivPremium, 6);
    }

    public long mDirtyFlags = -1L;

    public PremiumItemBinding(View root) {
        this(root, mapBindings(null, root, 7, null, sViewsWithIds));
    }

    private PremiumItemBinding(View root, Object[] bindings) {
        // Argument order follows the base constructor, not the slot order: tvDetail is slot 3,
        // tvDetailWithBg slot 4 and tvTitle slot 2.
        super(null, root
            , (AppCompatImageView) bindings[1]
            , (AppCompatImageView) bindings[6]
            , (ConstraintLayout) bindings[0]
            , (SwitchCompat) bindings[5]
            , (TextView) bindings[3]
            , (TextView) bindings[4]
            , (TextView) bindings[2]
        );
        clRoot.setTag(null);
        // Keeps this binding on the root view under the dataBinding key.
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
        // There is no variable, so any id is accepted and reported as handled.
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
