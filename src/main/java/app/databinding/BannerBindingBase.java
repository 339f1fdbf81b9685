/*
 * Holds the banner model field and the image view that a subclass supplies, and passes an
 * observable count of 0 to ViewDataBinding, so no fields are watched.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

public abstract class BannerBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NO_VALUE;
    public com.syleto.recorder.model.model.IntroData mBanner;
      public final ImageView imageView;

    static {
        NO_VALUE = 0;
    }

    public BannerBindingBase(Object bindingComponent, View root, ImageView imageView) {
        super(bindingComponent, root, 0);
        this.imageView = imageView;
    }
}
