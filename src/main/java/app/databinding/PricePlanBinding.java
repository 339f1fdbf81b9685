/*
 * Maps a price plan layout that has no computed bindings. The constructor collects eight views,
 * clears the root's tag, stores itself on the root and schedules one pass. executeBindings only
 * clears the flags, so that pass resets hasPendingBindings to false without touching any view.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class PricePlanBinding extends BaseBinding {

    /**
     * Slots 1 to 7 come from these view ids and slot 0 is the root, which is why eight slots are
     * requested below.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.tvTitle, 1);
        viewIndexMap.put(R.id.llPrice, 2);
        viewIndexMap.put(R.id.tvPriceYear, 3);
        viewIndexMap.put(R.id.tvPriceMonth, 4);
        viewIndexMap.put(R.id.llAction, 5);
        viewIndexMap.put(R.id.tvNegative, 6);
        viewIndexMap.put(R.id.tvPositive, 7);
    }

    public PricePlanBinding(View root) {
        this(root, mapBindings(null, root, 8, null, viewIndexMap));
    }

    // the layout's views are mapped before the base constructor runs
    private PricePlanBinding(View root, Object[] bindings) {
        super(null, root
                );
        ((ConstraintLayout) bindings[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // 0x1 is the only bit, and it keeps hasPendingBindings true until the next
                // executeBindings.
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so there is no field change to react to.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}
