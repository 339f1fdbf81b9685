/*
 * Holds a root ConstraintLayout and one image view for a subclass to bind. The constructor stores
 * both and declares no observable fields, and the static initializer fixes sDefaultFlags at zero.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ImageItemBinding extends ViewDataBinding {

   public static final int sDefaultFlags;

   public final AppCompatImageView imageView;

   public final ConstraintLayout rootLayout;

   public ImageItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                           AppCompatImageView imageView) {
      super(_bindingComponent, _root, 0);
      this.rootLayout = rootLayout;
      this.imageView = imageView;
   }

   static {
      sDefaultFlags = 0;
   }
}
