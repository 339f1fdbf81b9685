/*
 * Keeps the views of an expandable row: a root layout, a container, up and down arrow icons each
 * wrapped in its own frame, and a title with a detail line. The constructor stores each view it is
 * given in a public final field and tracks no observable fields, so this class has no variables or
 * binding logic of its own.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ExpandableItemBinding extends ViewDataBinding {

   public final FrameLayout containerLayout;

   public final FrameLayout flArrowDown;

   public final FrameLayout flArrowTop;

   public final AppCompatImageView ivArrowDown;

   public final AppCompatImageView ivArrowTop;

   public final ConstraintLayout rootLayout;

   public final TextView tvTitle;

   public final TextView tvTitleDetail;

   public ExpandableItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                                FrameLayout containerLayout, FrameLayout flArrowDown, FrameLayout flArrowTop,
                                AppCompatImageView ivArrowDown, AppCompatImageView ivArrowTop, TextView tvTitle,
                                TextView tvTitleDetail) {
      // Zero observable local fields are declared.
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.containerLayout = containerLayout;
      this.flArrowDown = flArrowDown;
      this.flArrowTop = flArrowTop;
      this.ivArrowDown = ivArrowDown;
      this.ivArrowTop = ivArrowTop;
      this.tvTitle = tvTitle;
      this.tvTitleDetail = tvTitleDetail;
   }
}
