/*
 * Base binding for a rating layout that holds its root layout, rating bar and three labels, plus a
 * nullable ratingFeedback field that can be reassigned at any time; it registers no observable
 * local fields with ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class RatingBindingBase extends androidx.databinding.ViewDataBinding {
    /**
     * Set to 0 in the static block and passed as the local field count, so ViewDataBinding tracks
     * no local fields for this binding.
     */
    public static final int defaultId;

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    @NonNull
    public final android.widget.RatingBar ratingBar;
    @NonNull
    public final android.widget.TextView firstLabel;
    @NonNull
    public final android.widget.TextView secondLabel;
    @NonNull
    public final android.widget.TextView thirdLabel;

    @Nullable
    public com.syleto.recorder.model.model.PremiumReviewData ratingFeedback;
    static {
        defaultId = 0;
    }

    public RatingBindingBase(Object _bindingComponent, View _root,
    androidx.constraintlayout.widget.ConstraintLayout root
    , android.widget.RatingBar ratingBar
    , android.widget.TextView firstLabel
    , android.widget.TextView secondLabel
    , android.widget.TextView thirdLabel
    ) {
        super(_bindingComponent, _root, defaultId );
        this.root = root;
        this.ratingBar = ratingBar;
        this.firstLabel = firstLabel;
        this.secondLabel = secondLabel;
        this.thirdLabel = thirdLabel;
    }
}
