/*
 * Base for the premium dialog binding: the close icon, the premium and play-video button
 * containers, and the title and message labels, all final and set once by the constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

public abstract class PremiumDialogBaseBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView ivClose;
	public final ConstraintLayout playVideoButton;
	public final ConstraintLayout premiumButton;
	public final TextView tvMessage;
	public final TextView tvTitle;

public PremiumDialogBaseBinding(Object _bindingComponent, View _root, AppCompatImageView ivClose, ConstraintLayout playVideoButton, ConstraintLayout premiumButton, TextView tvMessage, TextView tvTitle) {
	// No observable slots are reserved for this layout.
	super(_bindingComponent, _root, 0);
	this.ivClose = ivClose;
	this.playVideoButton = playVideoButton;
	this.premiumButton = premiumButton;
	this.tvMessage = tvMessage;
	this.tvTitle = tvTitle;
}

}
