package databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.databinding.IncludedToolbarBinding2;
import app.databinding.SettingsBinding;

import com.voicerecoder.syleto.R;

/**
 * Binding of activity_password: change-password row with its status text, auto-lock and face ID
 * switches, secret-folder row, background image and the toolbar. Binds no variables.
 */
public class ActivityPasswordBinding extends SettingsBinding {
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.ivBackground, 2);
        sViewsWithIds.put(R.id.ctChangePassword, 3);
        sViewsWithIds.put(R.id.tvPasswordStatus, 4);
        sViewsWithIds.put(R.id.ctAutoLock, 5);
        sViewsWithIds.put(R.id.scAutoLock, 6);
        sViewsWithIds.put(R.id.ctFaceId, 7);
        sViewsWithIds.put(R.id.scFaceId, 8);
        sViewsWithIds.put(R.id.ctSecretPassword, 9);
    }

    private long mDirtyFlags = -1L;

    public ActivityPasswordBinding(View root) {
        this(root, mapBindings(null, root, 10, null, sViewsWithIds));
    }

    private ActivityPasswordBinding(View root, Object[] bindings) {
        super(null, root, (ConstraintLayout) bindings[3], (ConstraintLayout) bindings[5],
                (ConstraintLayout) bindings[7], (ConstraintLayout) bindings[9],
                (AppCompatImageView) bindings[2], (SwitchCompat) bindings[6], (SwitchCompat) bindings[8],
                bindings[1] != null ? IncludedToolbarBinding2.bind((View) bindings[1]) : null,
                (TextView) bindings[4]);
        ((ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
