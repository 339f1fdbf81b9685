/*
 * Abstract base holding the recycler view, the included toolbar binding and the view model of an
 * audio format screen. The 1 passed to the superclass reserves one observable slot for a subclass
 * to register.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel;

public abstract class AudioFormatBaseBinding extends ViewDataBinding {
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final IncludedToolbarBinding2 toolbar;
    public AudioFormatViewModel mViewModel;

    public AudioFormatBaseBinding(Object _bindingComponent, View _root, androidx.recyclerview.widget.RecyclerView recyclerView, IncludedToolbarBinding2 toolbar) {
        super(_bindingComponent, _root, 1);
        this.recyclerView = recyclerView;
        this.toolbar = toolbar;
    }
}
