/*
 * Connects the call recording settings layout to its views without binding any value. The
 * constructor resolves the root, the background image, the two switches and the included toolbar,
 * and executeBindings only clears the dirty flags. setVariable accepts id 23 and casts it to
 * RecorderSettingViewModel but keeps no reference. No observable is registered, so onFieldChange
 * never reports a change.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.setting.viewmodel.RecorderSettingViewModel;
import com.voicerecoder.syleto.R;

public final class CallSettingsBinding extends CallSettingsBindingBase {

    /**
     * Slots 1 to 9 come from this table and slot 0 is the root, giving the 10 slots passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.tvEnableCallRecorder, 3);
        sViewsWithIds.put(R.id.clOutgoing, 4);
        sViewsWithIds.put(R.id.tvOutgoingCalls, 5);
        sViewsWithIds.put(R.id.scOutgoingCalls, 6);
        sViewsWithIds.put(R.id.clIncoming, 7);
        sViewsWithIds.put(R.id.tvIncomingCalls, 8);
        sViewsWithIds.put(R.id.scIncomingCalls, 9);
    }

    public long mDirtyFlags = -1L;

    public CallSettingsBinding(View root) {
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private CallSettingsBinding(View root, Object[] bindings) {
        super(null, root
            , (ConstraintLayout) bindings[0]
            , (AppCompatImageView) bindings[2]
            , (SwitchCompat) bindings[9]
            , (SwitchCompat) bindings[6]
            , (bindings[1] != null ? IncludedToolbarBinding2.bind((View) bindings[1]) : null)
        );
        clRoot.setTag(null);
        root.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // A single bit is enough because executeBindings never reads the flags; it only keeps
            // hasPendingBindings true until the next pass.
            mDirtyFlags = 0x2L;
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
        boolean variableSet = true;
        if (23 == variableId) {
            // The cast still throws ClassCastException for a non-null value of another type.
            RecorderSettingViewModel ViewModel = (RecorderSettingViewModel) variable;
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
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
