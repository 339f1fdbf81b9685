/*
 * Holds the sample rate screen's root, list and included toolbar binding, plus a reassignable
 * SampleRateViewModel reference.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel;

public abstract class SampleRateBindingBase extends ViewDataBinding {

    public SampleRateViewModel viewModel;
    public final ConstraintLayout clRoot;
    public final RecyclerView rvList;
    public final IncludedToolbarBinding2 toolbar;

    public SampleRateBindingBase(Object _bindingComponent, View _root,
            ConstraintLayout clRoot,
            RecyclerView rvList,
            IncludedToolbarBinding2 toolbar
    ) {
        // Two observable slots are reserved for values a subclass watches.
        super(_bindingComponent, _root, 2);
        this.clRoot = clRoot;
        this.rvList = rvList;
        this.toolbar = toolbar;
    }
}
