/*
 * Holds a summary row's root layout, icon, title and detail text as final fields set once in the
 * constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBindingBase extends ViewDataBinding {

    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvDetail;

    public SummaryBindingBase(Object _bindingComponent, View _root,
            ConstraintLayout clRoot,
            AppCompatImageView ivIcon,
            TextView tvTitle,
            TextView tvDetail
    ) {
        // No observable slots are reserved, so nothing in this row is watched for changes.
        super(_bindingComponent, _root, 0);
        this.clRoot = clRoot;
        this.ivIcon = ivIcon;
        this.tvTitle = tvTitle;
        this.tvDetail = tvDetail;
    }
}
