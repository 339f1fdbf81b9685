/*
 * Abstract base for a premium screen exposing a close icon, three included layout bindings and a
 * view binding for the app name block. The 3 passed to the superclass reserves three observable
 * slots, which the subclass maps to the three included bindings.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

import binding.AppNameBinding;

public abstract class PremiumBaseBinding extends ViewDataBinding {
    public final AppCompatImageView closeButton;
    public final TwoTextBindingBase policyView;
    public final PremiumBaseBinding2 reviewView;
    public final AppNameBinding appNameView;
    public final PremiumBinding2 upgradeView;

    public PremiumBaseBinding(Object _bindingComponent, View _root, AppCompatImageView closeButton, TwoTextBindingBase policyView, AppNameBinding appNameView, PremiumBaseBinding2 reviewView, PremiumBinding2 upgradeView) {
        super(_bindingComponent, _root, 3);
        this.closeButton = closeButton;
        this.policyView = policyView;
        this.appNameView = appNameView;
        this.reviewView = reviewView;
        this.upgradeView = upgradeView;
    }
}
