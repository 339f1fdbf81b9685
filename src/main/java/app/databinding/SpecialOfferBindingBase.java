/*
 * Base for a special offer binding. It stores the SpecialOfferViewModel variable, a close icon, a
 * title text and a price text, and reserves three observable slots, ids 0 to 2, for registrations
 * by subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel;

public abstract class SpecialOfferBindingBase extends androidx.databinding.ViewDataBinding {

    public SpecialOfferViewModel mViewModel;
      public final AppCompatImageView closeIcon;
      public final TextView priceText;
      public final TextView titleText;

    public SpecialOfferBindingBase(Object bindingComponent, View root, AppCompatImageView closeIcon, TextView titleText, TextView priceText
    ) {
        super(bindingComponent, root, 3);
        this.closeIcon = closeIcon;
        this.priceText = priceText;
        this.titleText = titleText;
    }
}
