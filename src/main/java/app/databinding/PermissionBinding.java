/*
 * Binds a permission screen layout of fifteen id-mapped views to BaseBinding without passing any
 * view to it. The views cover microphone and storage rows, a next button and a loading bar. The
 * class stores no views or variables and observes nothing. Construction marks it dirty and
 * schedules a rebind, and executeBindings only clears the flag.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class PermissionBinding extends BaseBinding {
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();

    static {
        VIEW_IDS.put(R.id.tvAccessPermission, 1);
        VIEW_IDS.put(R.id.tvCallRecorderRequests, 2);
        VIEW_IDS.put(R.id.clPermission, 3);
        VIEW_IDS.put(R.id.clMicrophone, 4);
        VIEW_IDS.put(R.id.ivVoice, 5);
        VIEW_IDS.put(R.id.tvMicrophone, 6);
        VIEW_IDS.put(R.id.tvToRecord, 7);
        VIEW_IDS.put(R.id.ivCheckedVoice, 8);
        VIEW_IDS.put(R.id.clStorage, 9);
        VIEW_IDS.put(R.id.ivStorage, 10);
        VIEW_IDS.put(R.id.tvStorage, 11);
        VIEW_IDS.put(R.id.tvToSave, 12);
        VIEW_IDS.put(R.id.ivCheckedStorage, 13);
        VIEW_IDS.put(R.id.tvNext, 14);
        VIEW_IDS.put(R.id.pbLoading, 15);
    }

    public PermissionBinding(View root) {
        // 16 slots: the root layout at 0 plus ids 1 to 15.
        this(root, mapBindings(null, root, 16, null, VIEW_IDS));
    }

    private PermissionBinding(View root, Object[] bindings) {
        super(null, root);
        // Each slot is cast to its widget type, so a layout whose view at that id has another type
        // throws ClassCastException here.
        ConstraintLayout clMicrophone = (ConstraintLayout) bindings[4];
        ConstraintLayout clPermission = (ConstraintLayout) bindings[3];
        ConstraintLayout clStorage = (ConstraintLayout) bindings[9];
        AppCompatImageView ivCheckedStorage = (AppCompatImageView) bindings[13];
        AppCompatImageView ivCheckedVoice = (AppCompatImageView) bindings[8];
        AppCompatImageView ivStorage = (AppCompatImageView) bindings[10];
        AppCompatImageView ivVoice = (AppCompatImageView) bindings[5];
        ProgressBar pbLoading = (ProgressBar) bindings[15];
        TextView tvAccessPermission = (TextView) bindings[1];
        TextView tvCallRecorderRequests = (TextView) bindings[2];
        TextView tvMicrophone = (TextView) bindings[6];
        TextView tvNext = (TextView) bindings[14];
        TextView tvStorage = (TextView) bindings[11];
        TextView tvToRecord = (TextView) bindings[7];
        TextView tvToSave = (TextView) bindings[12];
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Lets data binding lookups on the root view return this binding.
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
            // Value 2 is the only bit this class sets. Any non-zero value makes hasPendingBindings
            // return true until executeBindings runs.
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
        // Id 23 is reported as handled after a cast to BaseViewModel, which throws for another
        // type and lets null through. Any other id returns false.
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
