/*
 * Binds the premium carousel: the view model's default item list is pushed into the carousel, and
 * the list is observed so edits to it trigger a rebind. setVariable stores the model and marks bit
 * 1, and list callbacks mark bit 0 through onFieldChange. executeBindings reads and clears the
 * flags under the lock, then reregisters the current list and rebinds the carousel.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;


import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;
import com.voicerecoder.syleto.R;

import me.relex.circleindicator.CircleIndicator2;

public final class PremiumFragmentBinding extends PremiumBaseBinding2  {

	public static final SparseIntArray sViewsWithIds;
	// bit 0: viewModel.defaultItems, bit 1: viewModel, bit 2: invalidate all
	public long mDirtyFlags;
	static{
		sViewsWithIds = new SparseIntArray();
		// Only the indicator is found by id. The carousel in slot 1 is found by its binding tag,
		// which the constructor then clears.
		sViewsWithIds.put(R.id.indicator, 2);
	}

public PremiumFragmentBinding(View _root) {
	this(_root, mapBindings(null, _root, 3, null, sViewsWithIds));
}

private PremiumFragmentBinding(View _root, Object[] bindings) {
	super(null, _root, (CircleIndicator2) bindings[2], (CarouselRecyclerview) bindings[1]);

	mDirtyFlags = -1L;

	((ConstraintLayout) bindings[0]).setTag(null);
	carousel.setTag(null);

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
	PremiumViewModel viewModel = this.viewModel;
	androidx.databinding.ObservableArrayList defaultItems = null;

	// 0x7 covers all three bits, so any change (the model, the list or a full invalidation)
	// refetches the list. With a null model the list stays null.
	if ((dirtyFlags & 0x7L) != 0) {

			if (viewModel != null) {
				defaultItems = viewModel.getDefaultItems();
			}

		// Moves the listener on slot 0 to the current list, dropping the one on a list the model
		// no longer returns.
		updateRegistration(0, defaultItems);
	}
	if ((dirtyFlags & 0x7L) != 0) {

			binding.BindingAdapters.setItems(this.carousel, defaultItems);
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
			mDirtyFlags = 0x4L;
	}
	requestRebind();
}

@Override
public boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
		boolean changed = false;
		// Only slot 0 is ever registered, so other slots are ignored.
		if (_localFieldId != 0) {
			return false;
		}
		androidx.databinding.ObservableArrayList defaultItems = (androidx.databinding.ObservableArrayList) _object;
		if (_fieldId == 0) {
			synchronized(this) {
				mDirtyFlags |= 0x1L;
				changed = true;
			}
		}
		return changed;
}


@Override
public boolean setVariable(int variableId, Object variable) {
  boolean variableSet = true;
    if (23 == variableId) {
        this.viewModel = (PremiumViewModel) variable;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(23);
        super.requestRebind();
    }
    else {
        variableSet = false;
    }
    return variableSet;
}

}
