package app.databinding2;

import android.view.View;
import android.widget.ProgressBar;

import androidx.databinding.ViewDataBinding;

import com.syleto.core.base.viewmodel.BaseViewModel;

/**
 * Base of the progress layouts: activity_splash (root only, ToolbarBindingImpl) and
 * fragment_progress_bar_dialog (pbCreate, CreateProgressBinding).
 */
public abstract class ProgressBarDialogBinding extends ViewDataBinding {

    /**
     * Null for activity_splash, which has no progress bar.
     */
    public final ProgressBar progressBar;

    public BaseViewModel viewModel;

    protected ProgressBarDialogBinding(Object bindingComponent, View root) {
        this(root, null, bindingComponent);
    }

    protected ProgressBarDialogBinding(View root, ProgressBar progressBar, Object bindingComponent) {
        super(bindingComponent, root, 0);
        this.progressBar = progressBar;
    }
}
