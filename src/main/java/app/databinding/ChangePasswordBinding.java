/*
 * Tints three toggle icons on a password settings screen from three ObservableBoolean flags of a
 * PasswordViewModel. setVariable and the three change handlers only OR bits into dirtyFlags.
 * executeBindings takes a snapshot of the bits and clears them, re-reads each flag whose own bit
 * or the view-model bit is set, moves the listeners onto the current observables, and picks
 * primary or grayE0E0E0 for each icon. Observable slot 0 follows isLocked and tints ivToggle1,
 * slot 1 follows isPasswordVisible and tints ivToggle3, and slot 2 follows isPasswordSet and tints
 * ivToggle2. A new view model or invalidateAll refreshes all three icons.
 */
package app.databinding;

import android.content.res.ColorStateList;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ObservableBoolean;

import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel;
import com.voicerecoder.syleto.R;

public final class ChangePasswordBinding extends PasswordSettingBinding {

    /**
     * Maps layout view ids to the fixed slots 4 to 12 of the array that mapBindings fills; slot 0
     * is the root, and slots 1 to 3 are the three toggle icons, which are not in this map.
     */
    public static final SparseIntArray viewIndexMap = new SparseIntArray();
    static {
        viewIndexMap.put(R.id.clCurrentPassword, 4);
        viewIndexMap.put(R.id.tvCurrentPassword, 5);
        viewIndexMap.put(R.id.etCurrentPassword, 6);
        viewIndexMap.put(R.id.tvNewPassword, 7);
        viewIndexMap.put(R.id.etNewPassword, 8);
        viewIndexMap.put(R.id.tvConfirmPassword, 9);
        viewIndexMap.put(R.id.etConfirmPassword, 10);
        viewIndexMap.put(R.id.tvCancel, 11);
        viewIndexMap.put(R.id.tvSave, 12);
    }

    public ChangePasswordBinding(View root) {
        // Thirteen slots cover indexes 0 through 12, the highest index used below.
        this(root, mapBindings(null, root, 13, null, viewIndexMap));
    }

    // the layout's views are mapped once and handed to the base constructor
    private ChangePasswordBinding(View root, Object[] bindings) {
        // Each index must match the parameter position it is passed to; a wrong index hands over
        // the wrong view or fails the cast with ClassCastException.
        super(null, root
                , (ConstraintLayout) bindings[4]
                , (EditText) bindings[10]
                , (EditText) bindings[6]
                , (EditText) bindings[8]
                , (AppCompatImageView) bindings[3]
                , (AppCompatImageView) bindings[1]
                , (AppCompatImageView) bindings[2]
                , (TextView) bindings[11]
                , (TextView) bindings[12]
                );
        this.ivToggle1.setTag(null);
        this.ivToggle2.setTag(null);
        this.ivToggle3.setTag(null);
        ((ConstraintLayout) bindings[0]).setTag(null);
        // Stores this binding on the root view under R.id.dataBinding so it can be looked up from
        // that view later.
        root.setTag(R.id.dataBinding, this);
        // Sets 0x10, which each of the masks 0x19, 0x1a and 0x1c contains, so the first
        // executeBindings tints all three icons.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
                // This is an assignment, not an OR: any pending bits are replaced by 0x10 alone,
                // which still forces every block.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        // The bits are read under the same lock the change handlers write under.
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
        // Id 23 is the only variable accepted. The 0x8 bit is in all three masks, so a new view
        // model re-reads all three flags and re-registers listeners on its observables.
        if (23 == variableId) {
            this.viewModel = (PasswordViewModel) variable;
            synchronized(this) {
                dirtyFlags |= 0x8L;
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
        // localFieldId is the slot that executeBindings passes to updateRegistration: 0 is
        // isLocked, 1 is isPasswordVisible, 2 is isPasswordSet. A true result makes the base class
        // schedule a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeIsLocked((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeIsPasswordVisible((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeIsPasswordSet((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeIsLocked(ObservableBoolean IsLocked, int fieldId) {
        // ObservableBoolean.set reports its change with fieldId 0. Any other id is ignored and
        // returns false, so no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPasswordVisible(ObservableBoolean IsPasswordVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeIsPasswordSet(ObservableBoolean IsPasswordSet, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public final void executeBindings() {
        // Copying and clearing the flags in one locked step keeps bits that are set while this
        // pass runs for the next pass, instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // These defaults are used when the view model or an observable is null; a false flag
        // selects the gray branch.
        int viewModelIsLockedGetComColor1 = 0;
        PasswordViewModel viewModel = this.viewModel;
        boolean viewModelIsPasswordVisibleGet = false;
        ObservableBoolean viewModelIsLocked = null;
        int viewModelPasswordSetObjectGettingDrawableComColor1 = 0;
        boolean viewModelIsPasswordSetAndroidDatabindingObservableFieldsObservableBooleanGet = false;
        ObservableBoolean viewModelIsPasswordSet = null;
        ObservableBoolean viewModelIsPasswordVisible = null;
        int viewModelIsPasswordVisible1 = 0;
        boolean viewModelIsLockedAndroidDatabindingObservableFieldsObservableBooleanGet = false;

        if ((dirtyFlags & 0x1fL) != 0) {
                // 0x19 is 0x10 | 0x8 | 0x1, so this block runs for invalidateAll, a new view model
                // or an isLocked change. For example, an isPasswordVisible change sets only 0x2,
                // and 0x2 & 0x19 is 0, so this block is skipped.
                if ((dirtyFlags & 0x19L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isLocked
                            viewModelIsLocked = viewModel.isLocked();
                        }
                        // Moves the slot 0 listener to the current isLocked observable; with a
                        // null view model this passes null, which leaves slot 0 unregistered.
                        updateRegistration(0, viewModelIsLocked);

                        if (viewModelIsLocked != null) {
                            // read viewModel.isLocked.get()
                            viewModelIsLockedAndroidDatabindingObservableFieldsObservableBooleanGet = viewModelIsLocked.get();
                        }
                        // The 0x40 and 0x20 bits only mark the chosen color in this local copy;
                        // the masks below do not include them, so they change no later step.
                        if((dirtyFlags & 0x19L) != 0) {
                            if(viewModelIsLockedAndroidDatabindingObservableFieldsObservableBooleanGet) {
                                    dirtyFlags |= 0x40L;
                                            // read com.voicerecoder.syleto.R.color.primary
                                            viewModelIsLockedGetComColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivToggle1, R.color.primary);
                            }
                            else {
                                    dirtyFlags |= 0x20L;
                                            // read com.voicerecoder.syleto.R.color.grayE0E0E0
                                            viewModelIsLockedGetComColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivToggle1, R.color.grayE0E0E0);
                            }
                        }
                }
                // 0x1a is 0x10 | 0x8 | 0x2, the password-visible path, and its color goes to
                // ivToggle3.
                if ((dirtyFlags & 0x1aL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPasswordVisible
                            viewModelIsPasswordVisible = viewModel.isPasswordVisible();
                        }
                        updateRegistration(1, viewModelIsPasswordVisible);

                        if (viewModelIsPasswordVisible != null) {
                            // read viewModel.isPasswordVisible.get()
                            viewModelIsPasswordVisibleGet = viewModelIsPasswordVisible.get();
                        }
                        if((dirtyFlags & 0x1aL) != 0) {
                            if(viewModelIsPasswordVisibleGet) {
                                    dirtyFlags |= 0x400L;
                                            // read com.voicerecoder.syleto.R.color.primary
                                            viewModelIsPasswordVisible1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivToggle3, R.color.primary);
                            }
                            else {
                                    dirtyFlags |= 0x200L;
                                            // read com.voicerecoder.syleto.R.color.grayE0E0E0
                                            viewModelIsPasswordVisible1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivToggle3, R.color.grayE0E0E0);
                            }

                        }
                }
                // 0x1c is 0x10 | 0x8 | 0x4, the password-set path, and its color goes to
                // ivToggle2.
                if ((dirtyFlags & 0x1cL) != 0) {

                        if (viewModel != null) {
                            // read viewModel.isPasswordSet
                            viewModelIsPasswordSet = viewModel.isPasswordSet();
                        }
                        updateRegistration(2, viewModelIsPasswordSet);

                        if (viewModelIsPasswordSet != null) {
                            // read viewModel.isPasswordSet.get()
                            viewModelIsPasswordSetAndroidDatabindingObservableFieldsObservableBooleanGet = viewModelIsPasswordSet.get();
                        }

                    if((dirtyFlags & 0x1cL) != 0) {
                        if(viewModelIsPasswordSetAndroidDatabindingObservableFieldsObservableBooleanGet) {
                                dirtyFlags |= 0x100L;
                                        // read com.voicerecoder.syleto.R.color.primary
                                        viewModelPasswordSetObjectGettingDrawableComColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivToggle2, R.color.primary);
                        }
                        else {
                                dirtyFlags |= 0x80L;
                                        // read com.voicerecoder.syleto.R.color.grayE0E0E0
                                        viewModelPasswordSetObjectGettingDrawableComColor1 = androidx.databinding.ViewDataBinding.getColorFromResource(this.ivToggle2, R.color.grayE0E0E0);
                        }
                    }
                }
        }
        // Each setter uses the same mask as the block that computed its color, so a tint is
        // applied only when that color was recomputed in this pass.
        if ((dirtyFlags & 0x19L) != 0) {

            // setImageTintList exists from API 21 onward; on older builds the icons keep the tint
            // the layout gave them.
            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivToggle1.setImageTintList(ColorStateList.valueOf(viewModelIsLockedGetComColor1));
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivToggle2.setImageTintList(ColorStateList.valueOf(viewModelPasswordSetObjectGettingDrawableComColor1));
            }
        }
        // Example: isPasswordVisible goes from true to false, the handler sets 0x2, this mask
        // matches, and ivToggle3's tint changes from primary to grayE0E0E0.
        if ((dirtyFlags & 0x1aL) != 0) {

            if (androidx.databinding.ViewDataBinding.getBuildSdkInt() >= 21) {
                this.ivToggle3.setImageTintList(ColorStateList.valueOf(viewModelIsPasswordVisible1));
            }
        }
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.isLocked
        flag 1 (0x2L): viewModel.isPasswordVisible
        flag 2 (0x4L): viewModel.isPasswordSet
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
        flag 5 (0x20L): viewModel.isLocked.get() ? com.voicerecoder.syleto.R.color.primary : com.voicerecoder.syleto.R.color.grayE0E0E0
        flag 6 (0x40L): viewModel.isLocked.get() ? com.voicerecoder.syleto.R.color.primary : com.voicerecoder.syleto.R.color.grayE0E0E0
        flag 7 (0x80L): viewModel.isPasswordSet.get() ? com.voicerecoder.syleto.R.color.primary : com.voicerecoder.syleto.R.color.grayE0E0E0
        flag 8 (0x100L): viewModel.isPasswordSet.get() ? com.voicerecoder.syleto.R.color.primary : com.voicerecoder.syleto.R.color.grayE0E0E0
        flag 9 (0x200L): viewModel.isPasswordVisible.get() ? com.voicerecoder.syleto.R.color.primary : com.voicerecoder.syleto.R.color.grayE0E0E0
        flag 10 (0x400L): viewModel.isPasswordVisible.get() ? com.voicerecoder.syleto.R.color.primary : com.voicerecoder.syleto.R.color.grayE0E0E0
    flag mapping end*/
}
