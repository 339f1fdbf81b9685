/*
 * Shows the title details of a recording held by a TranscriptionViewModel. setVariable stores the
 * view model under variable id 23, marks bit 0x1 and requests a rebind; the deferred
 * executeBindings then reads a Recorder from getTitleLazy().getValue() and writes its folder name,
 * name, formatted duration and formatted date into four text views. The constructor maps fifteen
 * slots and starts with a full rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syleto.recorder.model.database.entity.Recorder;
import com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel;
import com.voicerecoder.syleto.R;

public final class TranscriptionBinding extends TranscriptionBindingBase  {

    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots 1 to 4 hold the bound texts and are filled by mapBindings from the layout's
        // binding tags, so id-only views start at slot 5 and the count is 15.
        viewIds.put(R.id.ivAvatar, 5);
        viewIds.put(R.id.clFolder, 6);
        viewIds.put(R.id.tvTimeStart, 7);
        viewIds.put(R.id.recyclerViewWave, 8);
        viewIds.put(R.id.ivReduceTenSecond, 9);
        viewIds.put(R.id.ivPlay, 10);
        viewIds.put(R.id.ivIncreaseTenSecond, 11);
        viewIds.put(R.id.tvTranscriptionTitle, 12);
        viewIds.put(R.id.ivTranscription, 13);
        viewIds.put(R.id.tvTranscription, 14);
    }

    // pending change bits: 0x1 view model, 0x2 full rebind
    public long mDirtyFlags = -1L;

    public TranscriptionBinding(@NonNull View v) {
        this(v, mapBindings(null, v, 15, null, viewIds));
    }
    private TranscriptionBinding(View v, Object[] o) {
        // Slots are passed in the order 3, 1, 4, 2; the base constructor's parameter order decides
        // which field each becomes.
        super(null, v, (android.widget.TextView) o[3], (android.widget.TextView) o[1], (android.widget.TextView) o[4], (android.widget.TextView) o[2]);
        androidx.constraintlayout.widget.ConstraintLayout clFolder = (androidx.constraintlayout.widget.ConstraintLayout)o[6];
        androidx.appcompat.widget.AppCompatImageView ivAvatar = (androidx.appcompat.widget.AppCompatImageView)o[5];
        androidx.appcompat.widget.AppCompatImageView ivIncreaseTenSecond = (androidx.appcompat.widget.AppCompatImageView)o[11];
        androidx.appcompat.widget.AppCompatImageView ivPlay = (androidx.appcompat.widget.AppCompatImageView)o[10];
        androidx.appcompat.widget.AppCompatImageView ivReduceTenSecond = (androidx.appcompat.widget.AppCompatImageView)o[9];
        androidx.appcompat.widget.AppCompatImageView ivTranscription = (androidx.appcompat.widget.AppCompatImageView)o[13];
        androidx.recyclerview.widget.RecyclerView recyclerViewWave = (androidx.recyclerview.widget.RecyclerView)o[8];
        android.widget.TextView tvTimeStart = (android.widget.TextView)o[7];
        android.widget.TextView tvTranscription = (android.widget.TextView)o[14];
        android.widget.TextView tvTranscriptionTitle = (android.widget.TextView)o[12];
        ((android.widget.LinearLayout) o[0]).setTag(null);

        // The four bound texts carry binding tags from the layout; these are cleared once mapping
        // has used them.
        timeText.setTag(null);
        sourceText.setTag(null);
        targetText.setTag(null);
        statusText.setTag(null);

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
            if (23 == variableId) {
                this.mViewModel = (TranscriptionViewModel) variable;
                synchronized(this) {
                    // OR-ing keeps a pending full-rebind bit, so a view model set right after
                    // construction still yields one pass with both 0x1 and 0x2 set.
                    mDirtyFlags |= 0x1L;
                }
                // Lets listeners on this binding, such as a containing binding, learn that
                // variable 23 changed.
                notifyPropertyChanged(23);
                requestRebind();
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
        // Read once after the flags are taken; a setVariable call after this point marks new dirty
        // bits and causes another pass.
        TranscriptionViewModel viewModel = this.mViewModel;
        java.lang.String viewModelTitleGetValueGetFolderName = null;
        java.lang.String viewModelTitleGetValueGetName = null;
        java.lang.String viewModelTitleGetValueFormatDuration = null;
        java.lang.String viewModelTitleGetValueFormatDate = null;

        // 0x3 covers a view model change (0x1) and a full rebind (0x2).
        if ((dirtyFlags & 0x3L) != 0) {
            Recorder viewModelTitleGetValue = null;
            if (viewModel != null) {
                // The value is read once per pass; onFieldChange ignores every field change, so a
                // new title value reaches the views only after setVariable or invalidateAll
                // triggers another pass.
                viewModelTitleGetValue = (Recorder) viewModel.getTitleLazy().getValue();
            }
            // With a null view model or no title value all four strings stay null, and the setText
            // calls below clear the texts.
            if (viewModelTitleGetValue != null) {
                viewModelTitleGetValueGetFolderName = viewModelTitleGetValue.getFolderName();
                viewModelTitleGetValueFormatDuration = viewModelTitleGetValue.formatDuration();
                viewModelTitleGetValueFormatDate = viewModelTitleGetValue.formatDate();
                viewModelTitleGetValueGetName = viewModelTitleGetValue.getName();
            }
        }

        if ((dirtyFlags & 0x3L) != 0) {
            // timeText shows the folder name, sourceText the name, targetText the duration and
            // statusText the date; TextViewBindingAdapter.setText skips a view whose text has not
            // changed.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeText, viewModelTitleGetValueGetFolderName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.sourceText, viewModelTitleGetValueGetName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.targetText, viewModelTitleGetValueFormatDuration);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.statusText, viewModelTitleGetValueFormatDate);
        }
    }
}
