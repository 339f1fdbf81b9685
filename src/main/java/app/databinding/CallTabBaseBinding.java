/*
 * Base for the call tab layout binding: it holds the tab container and declares no observable
 * fields, hence the zero passed to ViewDataBinding.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class CallTabBaseBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout tabLayout;

public CallTabBaseBinding(Object _bindingComponent, View _root, ConstraintLayout tabLayout) {
	super(_bindingComponent, _root, 0);
	this.tabLayout = tabLayout;
}

}
