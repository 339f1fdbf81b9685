/*
 * Base for the folder screen binding, holding the list, add icon and toolbar views plus the
 * FolderViewModel variable.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.folder.viewmodel.FolderViewModel;

public abstract class FolderBaseBinding extends androidx.databinding.ViewDataBinding {

	public final RecyclerView recyclerView;
	public final AppCompatImageView ivAdd;
	public final ImageViewPair toolbar;
	public FolderViewModel viewModel;

public FolderBaseBinding(Object _bindingComponent, View _root, RecyclerView recyclerView, AppCompatImageView ivAdd, ImageViewPair toolbar) {
	// Two observable slots are reserved for updateRegistration calls by a subclass.
	super(_bindingComponent, _root, 2);
	this.recyclerView = recyclerView;
	this.ivAdd = ivAdd;
	this.toolbar = toolbar;
}

}
