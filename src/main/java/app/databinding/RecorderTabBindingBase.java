/*
 * Holds a recording list tab's empty-state text and list, plus a RecorderTabViewModel reference
 * that can be reassigned.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel;

public abstract class RecorderTabBindingBase extends ViewDataBinding {

    public RecorderTabViewModel viewModel;
    public final TextView tvEmpty;
    public final RecyclerView rvList;

    public RecorderTabBindingBase(Object _bindingComponent, View _root,
            TextView tvEmpty,
            RecyclerView rvList
    ) {
        // Three observable slots are reserved for values a subclass watches.
        super(_bindingComponent, _root, 3);
        this.tvEmpty = tvEmpty;
        this.rvList = rvList;
    }
}
