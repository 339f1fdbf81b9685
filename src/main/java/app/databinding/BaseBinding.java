package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base of the layouts whose binding keeps no view fields (activity_access_permission,
 * activity_calldorado_on_boarding, fragment_dialog_special_offer).
 */
public abstract class BaseBinding extends ViewDataBinding {

    protected BaseBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, 0);
    }
}
