/*
 * Binds the premium dialog layout. Eleven ids are mapped to slots 1 to 11, five of the located
 * views go to the superclass constructor, and the root's tag is cleared before the binding tags
 * the root with itself. Rebinding only resets mDirtyFlags to zero.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class PremiumDialogBinding extends databinding.DialogWatchVideoBinding  {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.ivTitle, 1);
		sViewsWithIds.put(R.id.ivClose, 2);
		sViewsWithIds.put(R.id.tvTitle, 3);
		sViewsWithIds.put(R.id.tvMessage, 4);
		sViewsWithIds.put(R.id.llAction, 5);
		sViewsWithIds.put(R.id.premiumButton, 6);
		sViewsWithIds.put(R.id.ivIcon, 7);
		sViewsWithIds.put(R.id.tvUpgrade, 8);
		sViewsWithIds.put(R.id.playVideoButton, 9);
		sViewsWithIds.put(R.id.ivIconWatchAds, 10);
		sViewsWithIds.put(R.id.tvWatchAds, 11);
	}

public PremiumDialogBinding(View _root) {
	this(_root, mapBindings(null, _root, 12, null, sViewsWithIds));
}

private PremiumDialogBinding(View _root, Object[] bindings) {
	// Argument order differs from slot order: close is slot 2, play-video 9, premium 6, message 4
	// and title 3.
	super(null, _root, (AppCompatImageView) bindings[2], (ConstraintLayout) bindings[9], (ConstraintLayout) bindings[6], (TextView) bindings[4], (TextView) bindings[3]);

	mDirtyFlags = -1L;

	((ConstraintLayout) bindings[0]).setTag(null);

	_root.setTag(R.id.dataBinding, this);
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
			// One bit is enough because nothing here depends on a variable.
			mDirtyFlags = 0x1L;
	}
	requestRebind();
}

@Override
public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
	return false;
}


@Override
public boolean setVariable(int variableId, Object variable) {
  // Any variable id is reported as set, and nothing is stored.
  boolean variableSet = true;
    return variableSet;
}

}
