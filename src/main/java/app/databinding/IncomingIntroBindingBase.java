/*
 * Holds the intro layout's continue button and title as final text views set once in the
 * constructor; no observable slots are reserved.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class IncomingIntroBindingBase extends ViewDataBinding {

    public final TextView btnContinue;
    public final TextView tvTitle;

    public IncomingIntroBindingBase(Object _bindingComponent, View _root,
            TextView btnContinue,
            TextView tvTitle
    ) {
        super(_bindingComponent, _root, 0);
        this.btnContinue = btnContinue;
        this.tvTitle = tvTitle;
    }
}
