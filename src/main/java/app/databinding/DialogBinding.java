/*
 * Abstract base exposing a dialog's title icon, title, two message texts and its negative and
 * positive action texts. Subclasses must pass views in the constructor's parameter order, which
 * differs from the layout's slot order. The 0 passed to the superclass means there are no
 * observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

public abstract class DialogBinding extends ViewDataBinding {
    public final AppCompatImageView ivTitle;
    public final TextView tvMessage;
    public final TextView tvMessageSecond;
    public final TextView tvNegative;
    public final TextView tvPositive;
    public final TextView tvTitle;

    public DialogBinding(Object _bindingComponent, View _root, AppCompatImageView ivTitle, TextView tvMessage, TextView tvMessageSecond, TextView tvNegative, TextView tvPositive, TextView tvTitle) {
        super(_bindingComponent, _root, 0);
        this.ivTitle = ivTitle;
        this.tvMessage = tvMessage;
        this.tvMessageSecond = tvMessageSecond;
        this.tvNegative = tvNegative;
        this.tvPositive = tvPositive;
        this.tvTitle = tvTitle;
    }
}
