/*
 * Holds view references for a plan screen: a root layout, an action bar, a title, a price and an
 * action text. It declares no variable and reserves no observable slots, so it only gives
 * subclasses and callers direct access to these views.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PlanBindingBase extends androidx.databinding.ViewDataBinding {

      public final IncludedToolbarBinding2 actionBar;
      public final TextView actionText;
      public final TextView priceText;
      public final ConstraintLayout rootLayout;
      public final TextView titleText;

    public PlanBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, IncludedToolbarBinding2 actionBar, TextView titleText, TextView priceText, TextView actionText
    ) {
        super(bindingComponent, root, 0);
        this.actionBar = actionBar;
        this.actionText = actionText;
        this.priceText = priceText;
        this.rootLayout = rootLayout;
        this.titleText = titleText;
    }
}
