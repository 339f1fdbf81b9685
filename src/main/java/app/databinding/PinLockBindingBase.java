/*
 * Keeps the passcode screen's views for a binding subclass that finds them and passes them in;
 * each is stored once in a public final field, so screens read them directly and cannot replace
 * them. The zero given to ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

/**
 * Base of activity_input_passcode: four pin dots, the dot row (shaken on a wrong code), the
 * toolbar, the ten digit keys, delete, cancel, title and error texts.
 */
public abstract class PinLockBindingBase extends ViewDataBinding {

    /**
     * The dots are four separate fields, not an array, so code that walks them has to name each
     * one.
     */
    public final ImageView digit1;
    public final ImageView digit2;
    public final ImageView digit3;
    public final ImageView digit4;
    public final LinearLayout animatedView;
    /**
     * A binding of its own for the included toolbar; its views are reached through this object,
     * not as fields of this class.
     */
    public final IncludedToolbarBinding2 actionBar;
    public final TextView tvCancel;
    public final TextView keyDelete;
    public final TextView tvError;
    /**
     * Likewise one field per key from key0 to key9, so each of the ten keys is wired on its own.
     */
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    public final TextView tvTitle;

    protected PinLockBindingBase(Object bindingComponent, View root, ImageView digit1, ImageView digit2,
            ImageView digit3, ImageView digit4, LinearLayout animatedView, IncludedToolbarBinding2 actionBar,
            TextView tvCancel, TextView keyDelete, TextView tvError, TextView key0, TextView key1,
            TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7,
            TextView key8, TextView key9, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.digit1 = digit1;
        this.digit2 = digit2;
        this.digit3 = digit3;
        this.digit4 = digit4;
        this.animatedView = animatedView;
        this.actionBar = actionBar;
        this.tvCancel = tvCancel;
        this.keyDelete = keyDelete;
        this.tvError = tvError;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.tvTitle = tvTitle;
    }
}
