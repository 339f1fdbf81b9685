/*
 * Abstract binding for a card layout with three cards and an icon view, plus a model holder field.
 * The 0 passed to the superclass means it has no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class CardsBinding extends ViewDataBinding {
    /**
     * Assigned 0 in the static block rather than at the declaration.
     */
    public static final int DEFAULT_VALUE;
    public final androidx.cardview.widget.CardView cardFirst;
    public final androidx.cardview.widget.CardView cardSecond;
    public final androidx.appcompat.widget.AppCompatImageView iconView;
    public final androidx.cardview.widget.CardView cardThird;
    public app.colorpicker.CardModelHolder mModel;

    static {
        DEFAULT_VALUE = 0;
    }

    public CardsBinding(Object _bindingComponent, View _root, androidx.cardview.widget.CardView cardFirst, androidx.cardview.widget.CardView cardSecond, androidx.appcompat.widget.AppCompatImageView iconView, androidx.cardview.widget.CardView cardThird) {
        super(_bindingComponent, _root, 0);
        this.cardFirst = cardFirst;
        this.cardSecond = cardSecond;
        this.iconView = iconView;
        this.cardThird = cardThird;
    }
}
