/*
 * Holds a BackgroundIcon variable named mRecorder together with a shaped thumbnail, a badge icon
 * and a divider view, all passed in by a subclass. No observable slots are reserved, and NO_VALUE
 * is the constant 0 assigned in the static block.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.imageview.ShapeableImageView;
import com.syleto.recorder.model.model.BackgroundIcon;

public abstract class ShapeableImageBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NO_VALUE;
    public BackgroundIcon mRecorder;
      public final AppCompatImageView badgeIcon;
      public final View divider;
      public final ShapeableImageView thumbnail;

    static {
        NO_VALUE = 0;
    }

    public ShapeableImageBindingBase(Object bindingComponent, View root, ShapeableImageView thumbnail, AppCompatImageView badgeIcon, View divider
    ) {
        super(bindingComponent, root, 0);
        this.badgeIcon = badgeIcon;
        this.divider = divider;
        this.thumbnail = thumbnail;
    }
}
