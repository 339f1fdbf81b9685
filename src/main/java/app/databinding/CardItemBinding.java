/*
 * Holds the views of a card row (the card itself, its content layout, a start icon, an end icon, a
 * title and a subtitle) so that an implementing subclass can fill them from a SelectableItem. The
 * constructor only stores the views it is given and contains no binding logic.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import quality.SelectableItem;

public abstract class CardItemBinding extends ViewDataBinding {

   public static final int sDefaultFlags;

   public final CardView cardRoot;

   public final AppCompatImageView ivEnd;

   public final AppCompatImageView ivStart;

   public final ConstraintLayout layoutContent;

   public final TextView tvSubtitle;

   public final TextView tvTitle;

   public SelectableItem viewState;

   public CardItemBinding(Object _bindingComponent, View _root, CardView cardRoot,
                          ConstraintLayout layoutContent, AppCompatImageView ivStart, AppCompatImageView ivEnd,
                          TextView tvTitle, TextView tvSubtitle) {
      // Zero tells ViewDataBinding that this binding tracks no observable fields for change
      // callbacks.
      super(_bindingComponent, _root, 0);
      this.cardRoot = cardRoot;
      this.layoutContent = layoutContent;
      this.ivStart = ivStart;
      this.ivEnd = ivEnd;
      this.tvTitle = tvTitle;
      this.tvSubtitle = tvSubtitle;
   }

   static {
      sDefaultFlags = 0;
   }
}
