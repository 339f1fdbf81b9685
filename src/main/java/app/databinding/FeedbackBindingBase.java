/*
 * Holds the feedback layout's close icon, two option rows and message text as final fields set
 * once in the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.databinding.ViewDataBinding;

public abstract class FeedbackBindingBase extends ViewDataBinding {

    public final AppCompatImageView ivClose;
    public final LinearLayoutCompat llFeedback;
    public final LinearLayoutCompat llSatisfy;
    public final TextView tvMessage;

    public FeedbackBindingBase(Object _bindingComponent, View _root,
            AppCompatImageView ivClose,
            LinearLayoutCompat llFeedback,
            LinearLayoutCompat llSatisfy,
            TextView tvMessage
    ) {
        // No observable slots are reserved, matching FeedbackBinding, whose onFieldChange always
        // returns false.
        super(_bindingComponent, _root, 0);
        this.ivClose = ivClose;
        this.llFeedback = llFeedback;
        this.llSatisfy = llSatisfy;
        this.tvMessage = tvMessage;
    }
}
