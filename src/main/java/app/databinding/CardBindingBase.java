/*
 * Holds a card layout's views (the card, its root, a close icon and a message text) together with
 * an AudioFormatItem reference; every field except recorderModel is final.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.model.model.AudioFormatItem;

public abstract class CardBindingBase extends ViewDataBinding {

    public final static int DEFAULT_VALUE = 0;

    /**
     * Mutable, unlike the view fields, so it can be reassigned after construction.
     */
    public AudioFormatItem recorderModel;
    public final CardView cardView;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivClose;
    public final TextView tvMessage;

    public CardBindingBase(Object _bindingComponent, View _root,
            CardView cardView,
            ConstraintLayout clRoot,
            AppCompatImageView ivClose,
            TextView tvMessage
    ) {
        // No observable slots are reserved, so nothing in this layout is watched for changes.
        super(_bindingComponent, _root, 0);
        this.cardView = cardView;
        this.clRoot = clRoot;
        this.ivClose = ivClose;
        this.tvMessage = tvMessage;
    }
}
