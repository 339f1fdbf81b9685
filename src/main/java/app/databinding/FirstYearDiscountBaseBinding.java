/*
 * Base for the first-year discount layout binding: it keeps the close icon, the tab row, and the
 * title, original-price and sale text views as final references fixed at construction. Zero
 * observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;

public abstract class FirstYearDiscountBaseBinding extends androidx.databinding.ViewDataBinding {

	public final AppCompatImageView ivClose;
	public final LinearLayout llTab;
	public final TextView tvOriginal;
	public final TextView tvSaleOff;
	public final TextView tvTitle;

public FirstYearDiscountBaseBinding(Object _bindingComponent, View _root, AppCompatImageView ivClose, LinearLayout llTab, TextView tvOriginal, TextView tvSaleOff, TextView tvTitle) {
	super(_bindingComponent, _root, 0);
	this.ivClose = ivClose;
	this.llTab = llTab;
	this.tvOriginal = tvOriginal;
	this.tvSaleOff = tvSaleOff;
	this.tvTitle = tvTitle;
}

}
