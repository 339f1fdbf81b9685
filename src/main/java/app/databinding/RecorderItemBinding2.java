/*
 * Abstract binding for a list item layout made of a card, an inner container, start and end icons
 * and a label. It has a sample rate item model field and no observable slots.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class RecorderItemBinding2 extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final androidx.cardview.widget.CardView cardContainer;
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final androidx.appcompat.widget.AppCompatImageView iconEnd;
    public final androidx.appcompat.widget.AppCompatImageView iconStart;
    public final android.widget.TextView label;
    public com.syleto.recorder.model.model.SampleRateItem mModel;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Takes iconStart before iconEnd, the reverse of the field declarations. Both are image views,
     * so a swapped argument still compiles.
     */
    public RecorderItemBinding2(Object _bindingComponent, View _root, androidx.cardview.widget.CardView cardContainer, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatImageView iconStart, androidx.appcompat.widget.AppCompatImageView iconEnd, android.widget.TextView label) {
        super(_bindingComponent, _root, 0);
        this.cardContainer = cardContainer;
        this.container = container;
        this.iconStart = iconStart;
        this.iconEnd = iconEnd;
        this.label = label;
    }
}
