/*
 * Binds one review row. setVariable stores a PremiumReviewData and marks bit 0, and
 * executeBindings copies its rate into the rating bar and its content, name and formatted time
 * into three labels. The review object is not observed, so changes made inside it do not by
 * themselves trigger a rebind.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.syleto.recorder.model.model.DateFormatter;
import com.syleto.recorder.model.model.PremiumReviewData;
import com.voicerecoder.syleto.R;

import java.util.Date;

public final class RateItemBinding extends RatingBindingBase  {

	public static final SparseIntArray sViewsWithIds;
	// bit 0: ratingFeedback, bit 1: invalidate all
	public long mDirtyFlags;
	static{
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 4 are found by binding tags and cleared in the constructor; only lnRate needs
		// an id entry.
		sViewsWithIds.put(R.id.lnRate, 5);
	}

public RateItemBinding(View _root) {
	this(_root, mapBindings(null, _root, 6, null, sViewsWithIds));
}

private RateItemBinding(View _root, Object[] bindings) {
	super(null, _root, (ConstraintLayout) bindings[0], (RatingBar) bindings[2], (TextView) bindings[4], (TextView) bindings[1], (TextView) bindings[3]);

	mDirtyFlags = -1L;

	root.setTag(null);
	ratingBar.setTag(null);
	firstLabel.setTag(null);
	secondLabel.setTag(null);
	thirdLabel.setTag(null);

	_root.setTag(R.id.dataBinding, this);
	invalidateAll();

}

	@Override
public void executeBindings() {
	long dirtyFlags = 0;

	synchronized (this) {
		dirtyFlags = mDirtyFlags;
		mDirtyFlags = 0;
	}

	PremiumReviewData ratingFeedback = this.ratingFeedback;
	int ratingFeedbackRate = 0;
	java.lang.String ratingFeedbackContent = null;
	java.lang.String ratingFeedbackName = null;
	Date ratingFeedbackTime = null;
	String dateFormatterString = null;

	if ((dirtyFlags & 0x3L) != 0) {

			// With a null review the defaults stand: rate 0, null texts, and a null time passed to
			// DateFormatter.format.
			if (ratingFeedback != null) {
				ratingFeedbackName = ratingFeedback.getName();
				ratingFeedbackRate = ratingFeedback.getRate();
				ratingFeedbackContent = ratingFeedback.getContent();
				ratingFeedbackTime = ratingFeedback.getTime();
			}

			dateFormatterString = DateFormatter.format(ratingFeedbackTime);
	}
	if ((dirtyFlags & 0x3L) != 0) {

			// The int rate widens to float, e.g. 4 becomes 4.0f. setRating is skipped when the bar
			// already shows that value.
			float rating = ratingFeedbackRate;
			if (this.ratingBar.getRating() != rating) {
				this.ratingBar.setRating(rating);
			}
			// TextViewBindingAdapter.setText leaves a label untouched when its text is already
			// equal.
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstLabel, ratingFeedbackContent);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondLabel, ratingFeedbackName);
			androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdLabel, dateFormatterString);
	}
}
@Override
public boolean hasPendingBindings() {
	synchronized (this) {
			return mDirtyFlags != 0;
	}
}

@Override
public void invalidateAll() {
	synchronized (this) {
			mDirtyFlags = 0x2L;
	}
	requestRebind();
}

@Override
public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
	return false;
}


@Override
public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    // Id 16 is the only id accepted. The cast throws for a value that is not a PremiumReviewData.
    if (16 == variableId) {
        this.ratingFeedback = (PremiumReviewData) variable;
			synchronized (this) {
					mDirtyFlags |= 0x1L;
			}
			notifyPropertyChanged(16);
			super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

}
