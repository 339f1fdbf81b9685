/*
 * Wraps one progress bar for binding subclasses such as SplashBindingImpl. The constructor stores
 * it and declares no observable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

public abstract class ProgressBinding extends ViewDataBinding {

   public final ProgressBar progressBar;

   public ProgressBinding(Object _bindingComponent, View _root, ProgressBar progressBar) {
      super(_bindingComponent, _root, 0);
      this.progressBar = progressBar;
   }
}
