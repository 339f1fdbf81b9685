/*
 * Binds the passcode screen: the constructor maps 22 slots with mapBindings, wraps the toolbar
 * view in IncludedToolbarBinding2 and passes the digit keys, cancel and delete keys, title, error
 * text, pin row and four pin images to the passcode base binding. Nothing is bound from data, so
 * executeBindings just clears the dirty flags, and setVariable only recognises variable id 23.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class PinLockBinding extends com.syleto.recorder.databinding.ActivityInputPasscodeBinding  {

    public static final SparseIntArray viewIds;
    static {
        // Slot 0 is the root, so the 21 ids fill slots 1 to 21 and mapBindings is asked for 22
        // entries; adding an id means raising that count.
        viewIds = new SparseIntArray();
        viewIds.put(R.id.toolbar, 1);
        viewIds.put(R.id.guideline, 2);
        viewIds.put(R.id.tvNum1, 3);
        viewIds.put(R.id.tvNum2, 4);
        viewIds.put(R.id.tvNum3, 5);
        viewIds.put(R.id.tvNum4, 6);
        viewIds.put(R.id.tvNum5, 7);
        viewIds.put(R.id.tvNum6, 8);
        viewIds.put(R.id.tvNum7, 9);
        viewIds.put(R.id.tvNum8, 10);
        viewIds.put(R.id.tvNum9, 11);
        viewIds.put(R.id.tvNum0, 12);
        viewIds.put(R.id.tvCancel, 13);
        viewIds.put(R.id.tvDelete, 14);
        viewIds.put(R.id.tvTitle, 15);
        viewIds.put(R.id.tvError, 16);
        viewIds.put(R.id.llPin, 17);
        viewIds.put(R.id.ivPin1, 18);
        viewIds.put(R.id.ivPin2, 19);
        viewIds.put(R.id.ivPin3, 20);
        viewIds.put(R.id.ivPin4, 21);
    }

    // pending change bits: 0x2 full rebind
    public long mDirtyFlags = -1L;

    public PinLockBinding(@NonNull View v) {
        this(v, mapBindings(null, v, 22, null, viewIds));
    }
    private PinLockBinding(View v, Object[] o) {
        // Arguments follow the base constructor's parameter order, not slot order: tvNum0 (slot
        // 12) comes before tvNum1 to tvNum9 (slots 3 to 11) and tvTitle (slot 15) comes last; if
        // slot 1 is empty the base receives null instead of a toolbar binding.
        super(null, v, (android.widget.ImageView) o[18]
            , (android.widget.ImageView) o[19]
            , (android.widget.ImageView) o[20]
            , (android.widget.ImageView) o[21]
            , (android.widget.LinearLayout) o[17]
            , null != o[1] ? IncludedToolbarBinding2.bind((View) o[1]) : null
            , (android.widget.TextView) o[13]
            , (android.widget.TextView) o[14]
            , (android.widget.TextView) o[16]
            , (android.widget.TextView) o[12]
            , (android.widget.TextView) o[3]
            , (android.widget.TextView) o[4]
            , (android.widget.TextView) o[5]
            , (android.widget.TextView) o[6]
            , (android.widget.TextView) o[7]
            , (android.widget.TextView) o[8]
            , (android.widget.TextView) o[9]
            , (android.widget.TextView) o[10]
            , (android.widget.TextView) o[11]
            , (android.widget.TextView) o[15]
            );
        androidx.constraintlayout.widget.Guideline guideline = (androidx.constraintlayout.widget.Guideline)o[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) o[0]).setTag(null);

        v.setTag(R.id.dataBinding, this);
        // Moves mDirtyFlags from its initial -1 to the full-rebind bit 0x2 and schedules a pass,
        // so hasPendingBindings reports true until executeBindings resets the flags to 0.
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
            // A non-null value of another type throws ClassCastException; any other id returns
            // false, telling the caller the variable is not part of this layout.
            if (23 == variableId) {
                BaseViewModel viewModel = (BaseViewModel) variable;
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
