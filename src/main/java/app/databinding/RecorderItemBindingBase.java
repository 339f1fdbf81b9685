/*
 * Base binding for a recorder item layout holding a premium container, a shaped icon and a
 * divider, plus a reassignable nullable recordStyle field; it registers no observable local fields
 * with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RecorderItemBindingBase extends androidx.databinding.ViewDataBinding {
    public static final int defaultId;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout clPremium;
    @NonNull
    public final com.google.android.material.imageview.ShapeableImageView icon;
    @NonNull
    public final View divider;

    /**
     * May be null and is not final, so readers must handle both a missing value and later
     * reassignment.
     */
    @Nullable
    public com.syleto.recorder.model.model.CoverIcon recordStyle;
    static {
        defaultId = 0;
    }

    public RecorderItemBindingBase(Object _bindingComponent, View _root,
    androidx.constraintlayout.widget.ConstraintLayout clPremium
    , com.google.android.material.imageview.ShapeableImageView icon
    , View divider
    ) {
        super(_bindingComponent, _root, defaultId );
        this.clPremium = clPremium;
        this.icon = icon;
        this.divider = divider;
    }
}
