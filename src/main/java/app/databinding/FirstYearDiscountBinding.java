/*
 * Binds the first-year discount card. The constructor maps fourteen ids to slots 1 to 14, passes
 * five of the found views to the base class, clears the root CardView tag and registers itself on
 * the root. Rebinding evaluates no expressions and only clears mDirtyFlags, and setVariable
 * recognises a single id.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;

import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel;
import com.voicerecoder.syleto.R;

public final class FirstYearDiscountBinding extends FirstYearDiscountBaseBinding  {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivBanner, 1);
		sViewsWithIds.put(R.id.ivAboveBanner, 2);
		sViewsWithIds.put(R.id.tvHeader, 3);
		sViewsWithIds.put(R.id.tvMessage, 4);
		sViewsWithIds.put(R.id.llPack, 5);
		sViewsWithIds.put(R.id.tvTitle, 6);
		sViewsWithIds.put(R.id.tvOriginal, 7);
		sViewsWithIds.put(R.id.tvFirstYearDiscount, 8);
		sViewsWithIds.put(R.id.llTab, 9);
		sViewsWithIds.put(R.id.tvOffer, 10);
		sViewsWithIds.put(R.id.ctDiscount, 11);
		sViewsWithIds.put(R.id.tvSaleOff, 12);
		sViewsWithIds.put(R.id.tvMessage1, 13);
		sViewsWithIds.put(R.id.ivClose, 14);
	}

public FirstYearDiscountBinding(View _root) {
	// 15 slots: the root CardView at 0 plus one per id table entry.
	this(_root, mapBindings(null, _root, 15, null, sViewsWithIds));
}

private FirstYearDiscountBinding(View _root, Object[] bindings) {
	// Slot numbers follow the id table, e.g. ivClose is slot 14 and tvTitle is slot 6.
	super(null, _root, (AppCompatImageView) bindings[14], (LinearLayout) bindings[9], (TextView) bindings[7], (TextView) bindings[12], (TextView) bindings[6]);

	mDirtyFlags = -1L;

	((CardView) bindings[0]).setTag(null);

	_root.setTag(R.id.dataBinding, this);
	// Replaces the -1 placed in mDirtyFlags with 0x2, so hasPendingBindings is true until the
	// first executeBindings.
	invalidateAll();

}

	@Override
public void executeBindings() {
	synchronized (this) {
		mDirtyFlags = 0;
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
    // Any id other than 23 gives false, and a value of the wrong type for 23 fails the cast.
    if (23 == variableId) {
        FirstYearDiscountViewModel viewModel = (FirstYearDiscountViewModel) variable;

        variableSet = true;
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

}
