/*
 * Base for the language list screen binding: the list, the included toolbar's binding and a
 * LanguageViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel;

public abstract class LanguageBaseBinding extends androidx.databinding.ViewDataBinding {

	public final RecyclerView recyclerView;
	public final IncludedToolbarBinding2 includeToolbar;
	public LanguageViewModel viewModel;

public LanguageBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, IncludedToolbarBinding2 includeToolbar) {
	// One observable slot is reserved for a subclass's updateRegistration.
	super(_bindingComponent, _root, 1);
	this.recyclerView = recyclerView;
	this.includeToolbar = includeToolbar;
}

}
