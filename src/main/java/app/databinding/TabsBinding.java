/*
 * Stores the tab strip's root and its two tab labels, found and passed in by a binding subclass,
 * in public final fields set once; the zero given to ViewDataBinding means no observable fields
 * are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

/**
 * Base of tab_layout_voice_view: the voice and manager tabs of the recorder page.
 */
public abstract class TabsBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView tvManager;
    public final TextView tvVoice;

    protected TabsBinding(Object bindingComponent, View root, ConstraintLayout rootLayout,
            TextView tvManager, TextView tvVoice) {
        super(bindingComponent, root, 0);
        this.rootLayout = rootLayout;
        this.tvManager = tvManager;
        this.tvVoice = tvVoice;
    }
}
