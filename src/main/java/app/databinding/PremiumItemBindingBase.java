/*
 * Holds a settings row's two icons, root layout, switch and three text views as final fields,
 * assigned once in the constructor in the same order as its parameters.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class PremiumItemBindingBase extends ViewDataBinding {

    public final AppCompatImageView ivIcon;
    public final AppCompatImageView ivPremium;
    public final ConstraintLayout clRoot;
    public final SwitchCompat sc;
    public final TextView tvDetail;
    public final TextView tvDetailWithBg;
    public final TextView tvTitle;

    public PremiumItemBindingBase(Object _bindingComponent, View _root,
            AppCompatImageView ivIcon,
            AppCompatImageView ivPremium,
            ConstraintLayout clRoot,
            SwitchCompat sc,
            TextView tvDetail,
            TextView tvDetailWithBg,
            TextView tvTitle
    ) {
        // Zero observable slots are reserved, so the binding itself watches no value of the row
        // for changes.
        super(_bindingComponent, _root, 0);
        this.ivIcon = ivIcon;
        this.ivPremium = ivPremium;
        this.clRoot = clRoot;
        this.sc = sc;
        this.tvDetail = tvDetail;
        this.tvDetailWithBg = tvDetailWithBg;
        this.tvTitle = tvTitle;
    }
}
