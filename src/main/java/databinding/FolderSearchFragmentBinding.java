/*
 * Gives the folder search dialog its binding type with two ways in: inflate builds a fresh view
 * tree, and bind wraps a tree that already exists. In both cases DataBindingUtil creates or finds
 * the concrete binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_dialog_folder_search; DataBinderMapperImpl builds FolderSearchBinding for it.
 */
public abstract class FolderSearchFragmentBinding extends FolderSearchBindingBase {

    /**
     * Only subclasses call this; the views reach the base in the order received.
     */
    protected FolderSearchFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout clRoot, ProgressBar progressBar, RecyclerView rvList, binding.IncludedLayoutBinding emptyState) {
        super(_bindingComponent, _root, clRoot, progressBar, rvList, emptyState);
    }

    public static FolderSearchFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent only lends layout params to the new root unless attachToParent is true, in which
        // case the root is also added to parent.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_dialog_folder_search, parent, attachToParent);
    }

    public static FolderSearchFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
