/*
 * Base for the intro screen binding, holding the indicator, the pager, and the content, next and
 * skip text views; ActivityIntroBinding supplies them from its mapped slots.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import me.relex.circleindicator.CircleIndicator3;

public abstract class IntroBinding extends androidx.databinding.ViewDataBinding {

	public final CircleIndicator3 indicator;
	public final TextView tvContent;
	public final TextView tvNext;
	public final TextView tvSkip;
	public final ViewPager2 viewPager;

public IntroBinding(Object _bindingComponent, View _root, CircleIndicator3 indicator, TextView tvContent, TextView tvNext, TextView tvSkip, ViewPager2 viewPager) {
	// No observable fields are registered for this layout.
	super(_bindingComponent, _root, 0);
	this.indicator = indicator;
	this.tvContent = tvContent;
	this.tvNext = tvNext;
	this.tvSkip = tvSkip;
	this.viewPager = viewPager;
}

}
