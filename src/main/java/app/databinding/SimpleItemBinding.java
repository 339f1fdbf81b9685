/*
 * Base for a two-label row binding: a root layout with title and message text views, all final,
 * with no variable and no observable slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class SimpleItemBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final TextView tvTitle;
	public final TextView tvMessage;

public SimpleItemBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, TextView tvTitle, TextView tvMessage) {
	super(_bindingComponent, _root, 0);
	this.rootLayout = rootLayout;
	this.tvTitle = tvTitle;
	this.tvMessage = tvMessage;
}

}
