/*
 * Base for a folder list row binding: final references to the row's container, two shaped images,
 * the more icon, the name and count labels and a divider, plus a settable Folder.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;
import com.syleto.recorder.model.database.entity.Folder;

public abstract class FolderItemBaseBinding extends androidx.databinding.ViewDataBinding {

	public final ConstraintLayout rootLayout;
	public final ShapeableImageView ivThumbnail;
	public final ShapeableImageView ivPreview;
	public final AppCompatImageView ivMore;
	public final TextView tvName;
	public final TextView tvCount;
	public final View viewDivider;
	/**
	 * Not final, so it is assigned after construction, unlike the view references.
	 */
	public Folder folder;
	public static final int NONE;

	static {
		NONE = 0;
	}

public FolderItemBaseBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ShapeableImageView ivThumbnail, ShapeableImageView ivPreview, AppCompatImageView ivMore, TextView tvName, TextView tvCount, View viewDivider) {
	// Zero observable slots: nothing in this class registers for change callbacks.
	super(_bindingComponent, _root, 0);
	this.rootLayout = rootLayout;
	this.ivThumbnail = ivThumbnail;
	this.ivPreview = ivPreview;
	this.ivMore = ivMore;
	this.tvName = tvName;
	this.tvCount = tvCount;
	this.viewDivider = viewDivider;
}

}
