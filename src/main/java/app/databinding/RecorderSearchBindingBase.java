/*
 * Base for a recording search screen binding. It holds the RecorderSearchViewModel variable, a
 * content layout, a progress bar, a list and the emptyState binding, and reserves two observable
 * slots for fields of the view model. The constructor only stores the values it receives.
 */
package app.databinding;

import android.view.View;
import android.widget.ProgressBar;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel;

public abstract class RecorderSearchBindingBase extends androidx.databinding.ViewDataBinding {

    public RecorderSearchViewModel mViewModel;
      public final ConstraintLayout contentLayout;
      public final binding.IncludedLayoutBinding emptyState;
      public final ProgressBar progressBar;
      public final RecyclerView recyclerView;

    public RecorderSearchBindingBase(Object bindingComponent, View root, ConstraintLayout contentLayout, ProgressBar progressBar, RecyclerView recyclerView, binding.IncludedLayoutBinding emptyState
    ) {
        super(bindingComponent, root, 2);
        this.contentLayout = contentLayout;
        this.emptyState = emptyState;
        this.progressBar = progressBar;
        this.recyclerView = recyclerView;
    }
}
