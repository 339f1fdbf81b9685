/*
 * Base for a folder detail screen binding. It keeps the FolderDetailViewModel variable, an add
 * button, content and empty-state layouts, a progress bar, a list and the toolbar field.
 * Subclasses pass in the views they mapped, and the constructor stores them unchanged.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel;

public abstract class FolderDetailBindingBase extends androidx.databinding.ViewDataBinding {

    public FolderDetailViewModel mViewModel;
      public final AppCompatImageView addButton;
      public final ConstraintLayout contentLayout;
      public final ConstraintLayout emptyLayout;
      public final ProgressBar progressBar;
      public final RecyclerView recyclerView;
      public final IncludedToolbarBinding2 toolbar;

    public FolderDetailBindingBase(Object bindingComponent, View root, ConstraintLayout contentLayout, ConstraintLayout emptyLayout, AppCompatImageView addButton, ProgressBar progressBar, RecyclerView recyclerView, IncludedToolbarBinding2 toolbar
    ) {
        // Two observable slots, ids 0 and 1, are available for registrations by subclasses.
        super(bindingComponent, root, 2);
        this.addButton = addButton;
        this.contentLayout = contentLayout;
        this.emptyLayout = emptyLayout;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
