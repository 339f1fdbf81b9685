/*
 * Binds the premium screen. setVariable stores a PremiumViewModel, and executeBindings feeds its
 * observable items list to the plan RecyclerView through setItems. The list is registered as local
 * field 0, so its edits reach onFieldChange, set bit 0x1 and schedule a rebind. Bit 0x2 marks a
 * new view model and 0x4 a full invalidation.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableArrayList;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;
import com.voicerecoder.syleto.R;


public final class PremiumBindingImpl extends PremiumBinding2 {
    /**
     * Only the upgrade button lacks a binding tag, so it lands in slot 2. The tagged slots 0 and 1
     * hold the NestedScrollView root and the plan list.
     */
    public static final SparseIntArray idToIndex;

    public long dirtyFlags = -1L;

    static {
        idToIndex = new SparseIntArray();
        idToIndex.put(R.id.btnUpgradePremium, 2);
    }

    public PremiumBindingImpl(View root) {
        this(root, mapBindings(null, root, 3, null, idToIndex));
    }

    private PremiumBindingImpl(View root, Object[] bindings) {
        // Slot 2 is passed first as the button and slot 1 second as the list, matching
        // PremiumBinding2's parameter order.
        super(null, root, (TextView) bindings[2], (RecyclerView) bindings[1]);
        ((NestedScrollView) bindings[0]).setTag(null);
        planList.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        boolean variableSet = false;
        // Id 23 is the only variable; anything else returns false.
        if (23 == variableId) {
            premiumViewModel = (PremiumViewModel) value;
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            notifyPropertyChanged(23);
            requestRebind();
            variableSet = true;
        }
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        boolean changed = false;
        if (localFieldId != 0) {
            return false;
        }
        ObservableArrayList items = (ObservableArrayList) object;
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PremiumViewModel premiumViewModel = this.premiumViewModel;
        ObservableArrayList premiumViewModelItems = null;

        // Any of the three bits (mask 0x7) refetches the list. A null view model leaves the list
        // null, which also clears the earlier registration.
        if ((dirtyFlags & 0x7L) != 0) {
            if (premiumViewModel != null) {
                premiumViewModelItems = premiumViewModel.getItems();
            }
            updateRegistration(0, premiumViewModelItems);
        }

        if ((dirtyFlags & 0x7L) != 0) {
            binding.BindingAdapters.setItems(this.planList, premiumViewModelItems);
        }
    }
}
