/*
 * Wraps the inflated intro layout. The constructor finds the pager, indicator, text views and ad
 * containers through the id table, passes five of them to IntroBinding, and tags the root view
 * with itself. No expression is evaluated, so a rebind only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.syleto.recorder.ui.main.viewmodel.IntroViewModel;
import com.voicerecoder.syleto.R;

import me.relex.circleindicator.CircleIndicator3;

public final class ActivityIntroBinding extends IntroBinding  {

	/**
	 * Id-to-slot table for mapBindings. Slot 0 is the root layout and slots 1 to 8 come from here,
	 * which is why 9 slots are requested.
	 */
	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.viewPager, 1);
		sViewsWithIds.put(R.id.indicator, 2);
		sViewsWithIds.put(R.id.tvContent, 3);
		sViewsWithIds.put(R.id.llAction, 4);
		sViewsWithIds.put(R.id.tvSkip, 5);
		sViewsWithIds.put(R.id.tvNext, 6);
		sViewsWithIds.put(R.id.clBorderAds, 7);
		sViewsWithIds.put(R.id.adContainer, 8);
	}

public ActivityIntroBinding(View _root) {
	this(_root, mapBindings(null, _root, 9, null, sViewsWithIds));
}

private ActivityIntroBinding(View _root, Object[] bindings) {
	super(null, _root, (CircleIndicator3) bindings[2], (TextView) bindings[3], (TextView) bindings[6], (TextView) bindings[5], (ViewPager2) bindings[1]);

	mDirtyFlags = -1L;

	((ConstraintLayout) bindings[0]).setTag(null);

	// Lets the binding be looked up later from its root view.
	_root.setTag(R.id.dataBinding, this);
	invalidateAll();

}

	@Override
public void executeBindings() {
	// Clearing the flags under the lock is all a rebind does here. After it, hasPendingBindings
	// returns false until invalidateAll runs again.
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
    // Id 23 is the only id accepted. The value is cast, so a different type for that id throws
    // ClassCastException. Any other id returns false.
    if (23 == variableId) {
        IntroViewModel viewModel = (IntroViewModel) variable;

        variableSet = true;
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

}
