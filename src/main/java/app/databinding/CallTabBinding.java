/*
 * Binds the call tab layout, whose root ConstraintLayout becomes tabLayout. The tab row and three
 * filter labels are located through the id table but not kept. With no variables or expressions,
 * rebinding only clears mDirtyFlags.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;

public final class CallTabBinding extends CallTabBaseBinding  {

	public static final SparseIntArray sViewsWithIds;
	public long mDirtyFlags;
	static{
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.llTab, 1);
		sViewsWithIds.put(R.id.tvAll, 2);
		sViewsWithIds.put(R.id.tvIncoming, 3);
		sViewsWithIds.put(R.id.tvOutgoing, 4);
	}

public CallTabBinding(View _root) {
	this(_root, mapBindings(null, _root, 5, null, sViewsWithIds));
}

private CallTabBinding(View _root, Object[] bindings) {
	// Slot 0 from mapBindings is the root view, so tabLayout and the binding root are the same
	// view.
	super(null, _root, (ConstraintLayout) bindings[0]);

	mDirtyFlags = -1L;

	tabLayout.setTag(null);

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
  // Reports every variable id as accepted while storing nothing.
  boolean variableSet = true;
    return variableSet;
}

}
