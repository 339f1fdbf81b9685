/*
 * Binds a dialog layout: the constructor finds its six views with mapBindings, hands the no and OK
 * layouts to ActionButtonsBindingBase as leftAction and rightAction, and schedules a first pass.
 * That pass only clears the dirty flags, since no view takes a value from a variable, and
 * setVariable reports whether variable id 23 belongs to this layout.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.voicerecoder.syleto.R;

public final class DialogActionBinding extends ActionButtonsBindingBase  {

    /**
     * Maps view ids to slots in the array mapBindings returns; slot 0 is the root, so these ids
     * start at 1 and the array size requested below is 6.
     */
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        viewIds.put(R.id.clContent, 1);
        viewIds.put(R.id.llAction, 2);
        viewIds.put(R.id.llNo, 3);
        viewIds.put(R.id.llOK, 4);
        viewIds.put(R.id.adContainer, 5);
    }

    // pending change bits: 0x2 full rebind
    public long mDirtyFlags = -1L;

    public DialogActionBinding(@NonNull View v) {
        this(v, mapBindings(null, v, 6, null, viewIds));
    }
    private DialogActionBinding(View v, Object[] o) {
        // llNo from slot 3 becomes leftAction and llOK from slot 4 becomes rightAction; the other
        // found views are only held in locals.
        super(null, v, (androidx.appcompat.widget.LinearLayoutCompat) o[3]
            , (androidx.appcompat.widget.LinearLayoutCompat) o[4]
            );
        androidx.appcompat.widget.LinearLayoutCompat adContainer = (androidx.appcompat.widget.LinearLayoutCompat)o[5];
        androidx.appcompat.widget.LinearLayoutCompat clContent = (androidx.appcompat.widget.LinearLayoutCompat)o[1];
        androidx.appcompat.widget.LinearLayoutCompat llAction = (androidx.appcompat.widget.LinearLayoutCompat)o[2];
        ((androidx.appcompat.widget.LinearLayoutCompat) o[0]).setTag(null);

        v.setTag(R.id.dataBinding, this);
        // mDirtyFlags starts at -1 and this call sets it to the full-rebind bit 0x2; either way it
        // is non-zero, so hasPendingBindings stays true until executeBindings clears it.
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
