/*
 * Base for a list row binding with an icon and title, subtitle, time and detail labels inside a
 * root layout. Its item variable is a PremiumPriceData assigned after construction.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleto.recorder.model.model.PremiumPriceData;

public abstract class RecordItemBaseBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final AppCompatImageView ivIcon;
	public final TextView tvTitle;
	public final TextView tvSubtitle;
	public final TextView tvTime;
	public final TextView tvDetail;
	public PremiumPriceData item;
	public static final int NONE;

	static {
		// NONE is set once here to 0 and shared by all instances.
		NONE = 0;
	}

public RecordItemBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivIcon, TextView tvTitle, TextView tvSubtitle, TextView tvTime, TextView tvDetail) {
	super(_bindingComponent, _root, 0);
	this.rootLayout = rootLayout;
	this.ivIcon = ivIcon;
	this.tvTitle = tvTitle;
	this.tvSubtitle = tvSubtitle;
	this.tvTime = tvTime;
	this.tvDetail = tvDetail;
}

}
