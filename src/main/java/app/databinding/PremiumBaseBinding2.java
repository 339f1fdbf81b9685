/*
 * Base for the premium carousel binding, holding the indicator, the carousel, and the
 * PremiumViewModel that PremiumFragmentBinding reads in executeBindings.
 */
package app.databinding;

import android.view.View;

import com.jackandphantom.carouselrecyclerview.CarouselRecyclerview;
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;

import me.relex.circleindicator.CircleIndicator2;

public abstract class PremiumBaseBinding2 extends androidx.databinding.ViewDataBinding {

	public final CircleIndicator2 indicator;
	public final CarouselRecyclerview carousel;
	public PremiumViewModel viewModel;

public PremiumBaseBinding2(Object _bindingComponent, View _root, CircleIndicator2 indicator, CarouselRecyclerview carousel) {
	// This single slot is the one PremiumFragmentBinding registers the default item list in.
	super(_bindingComponent, _root, 1);
	this.indicator = indicator;
	this.carousel = carousel;
}

}
