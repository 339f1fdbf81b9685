/*
 * Exposes the call settings views and the included toolbar binding as final fields set once in the
 * constructor; there is no view model field.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class CallSettingsBindingBase extends ViewDataBinding {

    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivBackground;
    public final SwitchCompat scIncomingCalls;
    public final SwitchCompat scOutgoingCalls;
    /**
     * Null when the toolbar include view is absent, since CallSettingsBinding passes null in that
     * case.
     */
    public final IncludedToolbarBinding2 toolbar;

    public CallSettingsBindingBase(Object _bindingComponent, View _root,
            ConstraintLayout clRoot,
            AppCompatImageView ivBackground,
            SwitchCompat scIncomingCalls,
            SwitchCompat scOutgoingCalls,
            IncludedToolbarBinding2 toolbar
    ) {
        // Zero observable slots: nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.clRoot = clRoot;
        this.ivBackground = ivBackground;
        this.scIncomingCalls = scIncomingCalls;
        this.scOutgoingCalls = scOutgoingCalls;
        this.toolbar = toolbar;
    }
}
