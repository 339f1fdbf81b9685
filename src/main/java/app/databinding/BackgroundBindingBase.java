package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel;

/**
 * Base for the background screen: root, background image, list and included toolbar binding.
 */
public abstract class BackgroundBindingBase extends ViewDataBinding {

    /**
     * Set by BackgroundBinding.setVariable, and it may be null.
     */
    public BackgroundViewModel viewModel;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivBackground;
    public final RecyclerView rvList;
    public final IncludedToolbarBinding2 toolbar;

    public BackgroundBindingBase(Object _bindingComponent, View _root,
            ConstraintLayout clRoot,
            AppCompatImageView ivBackground,
            RecyclerView rvList,
            IncludedToolbarBinding2 toolbar
    ) {
        // One observable slot, which BackgroundBinding uses for viewModel.items.
        super(_bindingComponent, _root, 1);
        this.clRoot = clRoot;
        this.ivBackground = ivBackground;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }
}
