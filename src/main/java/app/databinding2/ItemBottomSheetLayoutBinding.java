/*
 * Stores a bottom sheet row's root, content container and title, found and passed in by a binding
 * subclass, in public final fields set once; the zero given to ViewDataBinding means no observable
 * fields are tracked.
 */
package app.databinding2;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of item_bottom_sheet_layout: a row of the app bottom sheet (title and content).
 */
public abstract class ItemBottomSheetLayoutBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final LinearLayout content;
    public final TextView tvTitle;

    protected ItemBottomSheetLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            LinearLayout content, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.content = content;
        this.tvTitle = tvTitle;
    }
}
