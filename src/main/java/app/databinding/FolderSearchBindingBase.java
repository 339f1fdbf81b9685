/*
 * Holds a folder search screen's root, progress bar, result list and included empty-state binding,
 * plus a FolderSearchViewModel reference that, unlike the views, can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel;


public abstract class FolderSearchBindingBase extends ViewDataBinding {

    public FolderSearchViewModel viewModel;
    public final ConstraintLayout clRoot;
    public final ProgressBar progressBar;
    public final RecyclerView rvList;
    public final binding.IncludedLayoutBinding emptyState;

    public FolderSearchBindingBase(Object _bindingComponent, View _root,
            ConstraintLayout clRoot,
            ProgressBar progressBar,
            RecyclerView rvList,
            binding.IncludedLayoutBinding emptyState
    ) {
        // Two observable slots are reserved, so a subclass can watch two values at once.
        super(_bindingComponent, _root, 2);
        this.clRoot = clRoot;
        this.progressBar = progressBar;
        this.rvList = rvList;
        this.emptyState = emptyState;
    }
}
