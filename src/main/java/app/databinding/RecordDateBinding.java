/*
 * Shows a record header's date text: setVariable stores the header under variable id 10 and marks
 * bit 0x1, and the deferred executeBindings pass copies the header's dateDes() into dateText. The
 * constructor takes dateText from slot 1, which viewIds does not list, and starts with a full
 * rebind so the text is written once even before any header arrives.
 */
package app.databinding;

import android.content.Context;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.databinding2.RecordDateBindingBase;
import com.syleto.recorder.model.model.RecordHeader;
import com.voicerecoder.syleto.R;

public final class RecordDateBinding extends RecordDateBindingBase  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Only tvCount is found by id; slot 1 (dateText) is filled by mapBindings from the
        // layout's binding tag because it carries a bound expression.
        viewIds.put(R.id.tvCount, 2);
    }

    // pending change bits: 0x1 record header, 0x4 full rebind
    public long mDirtyFlags = -1L;

    public RecordDateBinding(@NonNull View v) {
        this(v, mapBindings(null, v, 3, null, viewIds));
    }
    private RecordDateBinding(View v, Object[] o) {
        super(null, v, (android.widget.TextView) o[1]
            );
        android.widget.TextView tvCount = (android.widget.TextView)o[2];
        ((androidx.constraintlayout.widget.ConstraintLayout) o[0]).setTag(null);
        // Clears the binding tag on dateText after mapping, as is done for the root.
        this.dateText.setTag(null);

        v.setTag(R.id.dataBinding, this);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
            // Ids 10 and 5 both return true; each value is cast, so an object of the wrong type
            // throws ClassCastException.
            if (10 == variableId) {
                this.mRecordHeader = (RecordHeader) variable;
                synchronized(this) {
                    // OR-ing keeps any bits already pending, so several calls before the next pass
                    // still lead to a single executeBindings.
                    mDirtyFlags |= 0x1L;
                }
                notifyPropertyChanged(10);
                requestRebind();
        }
        else if (5 == variableId) {
            Context context = (Context) variable;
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
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        RecordHeader recordHeader = (RecordHeader) mRecordHeader;
        java.lang.String recordHeaderDateDes = null;

        // 0x5 is 0x1 | 0x4: the header changed or a full rebind is pending. After setVariable(10,
        // h) following a finished pass, flags are 0x1, so the text is rewritten; a null header
        // yields null, which empties dateText.
        if ((dirtyFlags & 0x5L) != 0) {



                if (recordHeader != null) {
                    recordHeaderDateDes = recordHeader.dateDes();
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText((android.widget.TextView) this.dateText, recordHeaderDateDes);
        }
    }
}
