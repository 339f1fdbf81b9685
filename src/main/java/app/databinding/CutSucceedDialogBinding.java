package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of fragment_cut_succeed_dialog: override (negative) and save as copy (positive).
 */
public abstract class CutSucceedDialogBinding extends ViewDataBinding {

    /**
     * tvOverride: overwrites the original recording.
     */
    public final TextView btnNegative;

    /**
     * tvSaveAsCopy: saves the cut as a new recording.
     */
    public final TextView btnPositive;

    protected CutSucceedDialogBinding(Object bindingComponent, View root, TextView btnNegative, TextView btnPositive) {
        super(bindingComponent, root, 0);
        this.btnNegative = btnNegative;
        this.btnPositive = btnPositive;
    }
}
