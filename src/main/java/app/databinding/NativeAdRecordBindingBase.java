/*
 * Base binding for a record item built around a native ad view: it holds the ad view plus six
 * containers, five icons and six labels, all fixed at construction, and a mutable nullable
 * recorder field. It registers no local observable fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class NativeAdRecordBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Assigned 0 in the static block below and passed as the local field count, so ViewDataBinding
     * tracks no observable local fields here.
     */
    public static final int defaultId;

    @NonNull
    public final com.syleto.recorder.ads.view.NativeAdViewWithInfo adView;
    /**
     * The numbered containers, icons and labels are matched only by position in the constructor,
     * so a caller must pass containers 1 to 6, icons 1 to 5 and labels 1 to 6 in that order.
     */
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container1;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container2;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container3;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container4;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container5;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container6;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon1;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon2;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon3;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon4;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView icon5;
    @NonNull
    public final android.widget.TextView label1;
    @NonNull
    public final android.widget.TextView label2;
    @NonNull
    public final android.widget.TextView label3;
    @NonNull
    public final android.widget.TextView label4;
    @NonNull
    public final android.widget.TextView label5;
    @NonNull
    public final android.widget.TextView label6;

    /**
     * Not final and may be null; it is the only member here that can change after construction, so
     * code reading it must handle null.
     */
    @Nullable
    public com.syleto.recorder.model.database.entity.Recorder recorder;
    static {
        defaultId = 0;
    }

    public NativeAdRecordBindingBase(Object _bindingComponent, View _root,
    com.syleto.recorder.ads.view.NativeAdViewWithInfo adView
    , androidx.constraintlayout.widget.ConstraintLayout container1
    , androidx.constraintlayout.widget.ConstraintLayout container2
    , androidx.constraintlayout.widget.ConstraintLayout container3
    , androidx.constraintlayout.widget.ConstraintLayout container4
    , androidx.constraintlayout.widget.ConstraintLayout container5
    , androidx.constraintlayout.widget.ConstraintLayout container6
    , androidx.appcompat.widget.AppCompatImageView icon1
    , androidx.appcompat.widget.AppCompatImageView icon2
    , androidx.appcompat.widget.AppCompatImageView icon3
    , androidx.appcompat.widget.AppCompatImageView icon4
    , androidx.appcompat.widget.AppCompatImageView icon5
    , android.widget.TextView label1
    , android.widget.TextView label2
    , android.widget.TextView label3
    , android.widget.TextView label4
    , android.widget.TextView label5
    , android.widget.TextView label6
    ) {
        // Passes defaultId (0) as the local field count, then stores each argument in the field of
        // the same name; the @NonNull annotations document the contract but are not enforced at
        // runtime.
        super(_bindingComponent, _root, defaultId );
        this.adView = adView;
        this.container1 = container1;
        this.container2 = container2;
        this.container3 = container3;
        this.container4 = container4;
        this.container5 = container5;
        this.container6 = container6;
        this.icon1 = icon1;
        this.icon2 = icon2;
        this.icon3 = icon3;
        this.icon4 = icon4;
        this.icon5 = icon5;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.label4 = label4;
        this.label5 = label5;
        this.label6 = label6;
    }
}
