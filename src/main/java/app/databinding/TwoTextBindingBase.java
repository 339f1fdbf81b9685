/*
 * Base binding holding two text views, firstText and secondText, with zero local observable fields
 * registered with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class TwoTextBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.TextView firstText;
    @NonNull
    public final android.widget.TextView secondText;


    public TwoTextBindingBase(Object _bindingComponent, View _root, android.widget.TextView firstText
            , android.widget.TextView secondText
            ) {
        // 0 is the local field count, so no local fields are observed and none are routed to
        // onFieldChange.
        super(_bindingComponent, _root, 0
                );
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
