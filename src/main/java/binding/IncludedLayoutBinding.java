/*
 * Finds the back icon and the search field inside an inflated toolbar root and keeps them, with
 * the root, in one holder.
 */
package binding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.syleto.recorder.ui.main.widget.SearchView;
import com.voicerecoder.syleto.R;

/**
 * Holder of the search toolbar (layout_toolbar_search) included at the `toolbar` id of the search
 * dialogs: back icon and search field.
 */
public final class IncludedLayoutBinding {

    public final ConstraintLayout rootView;

    public final AppCompatImageView ivBack;

    public final SearchView searchView;

    private IncludedLayoutBinding(ConstraintLayout rootView, AppCompatImageView ivBack, SearchView searchView) {
        this.rootView = rootView;
        this.ivBack = ivBack;
        this.searchView = searchView;
    }

    /**
     * Looks up the children by id in order, and id keeps the last one tried, so the exception
     * names the first view not found. For example, it names searchView when ivBack is found but
     * searchView is not.
     */
    public static IncludedLayoutBinding bind(View root) {
        int id = R.id.ivBack;
        AppCompatImageView ivBack = ViewBindings.findChildViewById(root, id);
        if (ivBack != null) {
            id = R.id.searchView;
            SearchView searchView = ViewBindings.findChildViewById(root, id);
            if (searchView != null) {
                // The root is cast without a check, so a root that is not a ConstraintLayout
                // throws ClassCastException here.
                return new IncludedLayoutBinding((ConstraintLayout) root, ivBack, searchView);
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
    }
}
