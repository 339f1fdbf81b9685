/*
 * Binds the password screen layout to an AuthViewModel. The constructor resolves the views, hands
 * them to AuthBindingBase and schedules a first pass. setVariable stores the view model, and
 * onFieldChange reacts to its loading flag; both set bits in mDirtyFlags and ask for a rebind.
 * executeBindings then takes and clears those bits under the object lock, moves observable slot 0
 * to the current loading observable, and tints ivPasswordIcon with the primary color while loading
 * and grayE0E0E0 otherwise. Bit 0x1 marks a loading change, 0x2 a new view model and 0x4 a full
 * refresh.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.main.viewmodel.AuthViewModel;
import com.voicerecoder.syleto.R;

public final class AuthBinding extends AuthBindingBase {

    /**
     * Maps each listed id to the index its view takes in the array mapBindings fills. Index 0 is
     * the root layout and index 1 is ivPasswordIcon, so the listed ids start at 2 and the array
     * needs 10 slots.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.nsvPassword, 2);
        sViewsWithIds.put(R.id.tvIcon, 3);
        sViewsWithIds.put(R.id.tvWelcome, 4);
        sViewsWithIds.put(R.id.clEnter, 5);
        sViewsWithIds.put(R.id.etEnterPassword, 6);
        sViewsWithIds.put(R.id.ivFaceId, 7);
        sViewsWithIds.put(R.id.tvLogin, 8);
        sViewsWithIds.put(R.id.ivClose, 9);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll call then replaces it with 0x4.
     */
    public long mDirtyFlags = -1L;

    public AuthBinding(View root) {
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private AuthBinding(View root, Object[] bindings) {
        super(null, root
            , (EditText) bindings[6]
            , (AppCompatImageView) bindings[9]
            , (AppCompatImageView) bindings[7]
            , (AppCompatImageView) bindings[1]
            , (NestedScrollView) bindings[2]
            , (TextView) bindings[8]
        );
        ivPasswordIcon.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Keeps this binding on the root view under the dataBinding key, so it can be fetched from
        // the view later.
        root.setTag(R.id.dataBinding, this);
        // Marks the binding dirty so the first pass applies a tint even before a view model is
        // set.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs, because 0x4 alone is enough: executeBindings rebinds on
            // any bit within 0x7.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from any change until the next executeBindings clears the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 23 is handled; any other id returns false, so the caller can tell it
        // was not applied here.
        if (23 == variableId) {
            this.viewModel = (AuthViewModel) variable;
            synchronized (this) {
                // Bit 0x2 makes the next pass read the new view model's loading observable and
                // move the slot 0 registration to it.
                mDirtyFlags |= 0x2L;
            }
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
        boolean changed = false;
        // Slot 0, the loading flag, is the only observable slot this binding registers, so any
        // other slot reports no change.
        if (localFieldId != 0) {
            return false;
        }
        ObservableBoolean ViewModelLoading = (ObservableBoolean) object;
        // field id 0 stands for all properties
        if (fieldId == 0) {
            synchronized (this) {
                // Set only for a whole-object change; any other fieldId returns false and triggers
                // nothing.
                mDirtyFlags |= 0x1L;
                changed = true;
            }
        }
        return changed;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        // Copying and clearing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and leads to another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        AuthViewModel ViewModel = this.viewModel;
        int viewModelLoadingViewModelPrimaryViewModelGrayE0E0E0 = 0;

        // With a null view model the observable stays null, loading reads as false and the icon
        // gets grayE0E0E0.
        if ((dirtyFlags & 0x7L) != 0) {
            ObservableBoolean ViewModelLoading = null;
            boolean viewModelLoading = false;

            if (ViewModel != null) {
                // read ViewModel.loading
                ViewModelLoading = ViewModel.getLoading();
            }
            // Called even when ViewModelLoading is null, so slot 0 follows whatever the current
            // view model returns.
            updateRegistration(0, ViewModelLoading);

            if (ViewModelLoading != null) {
                // read the current value of ViewModel.loading
                viewModelLoading = ViewModelLoading.get();
            }
            if ((dirtyFlags & 0x7L) != 0) {
                if (viewModelLoading) {
                    // Records the chosen branch: 0x10 when loading, 0x8 when not.
                    dirtyFlags |= 0x10L;
                }
                else {
                    dirtyFlags |= 0x8L;
                }
            }

            // read viewModelLoading ? @color/primary : @color/grayE0E0E0
            viewModelLoadingViewModelPrimaryViewModelGrayE0E0E0 = ViewDataBinding.getColorFromResource(ivPasswordIcon, viewModelLoading ? R.color.primary : R.color.grayE0E0E0);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // image tint needs API 21
            if (ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivPasswordIcon.setImageTintList(ColorStateList.valueOf(viewModelLoadingViewModelPrimaryViewModelGrayE0E0E0));
            }
        }
    }
}
