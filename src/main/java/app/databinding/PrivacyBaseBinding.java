package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of activity_privacy: the accept button (tvAccept), the policy text with its link
 * (tvOurPrivacy) and the title (tvYourPrivacy).
 */
public abstract class PrivacyBaseBinding extends ViewDataBinding {

    public final TextView continueButton;

    public final TextView policyText;

    public final TextView titleText;

    protected PrivacyBaseBinding(Object bindingComponent, View root, TextView continueButton,
            TextView policyText, TextView titleText) {
        super(bindingComponent, root, 0);
        this.continueButton = continueButton;
        this.policyText = policyText;
        this.titleText = titleText;
    }
}
