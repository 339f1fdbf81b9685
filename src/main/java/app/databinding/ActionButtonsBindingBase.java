/*
 * Base binding that holds the left and right action layouts of a layout and registers no
 * observable local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActionButtonsBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat leftAction;
    @NonNull
    public final androidx.appcompat.widget.LinearLayoutCompat rightAction;


    public ActionButtonsBindingBase(Object _bindingComponent, View _root,
    androidx.appcompat.widget.LinearLayoutCompat leftAction
    , androidx.appcompat.widget.LinearLayoutCompat rightAction
    ) {
        super(_bindingComponent, _root, defaultId
        );
        this.leftAction = leftAction;
        this.rightAction = rightAction;
    }
      /**
       * Passed to ViewDataBinding as the local field count; 0 means no local observable fields are
       * tracked for this binding.
       */
      private static final int defaultId = 0;
}
