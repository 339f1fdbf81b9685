/*
 * Keeps the TranscriptionViewModel variable and four text views (source, status, target and time)
 * supplied by a subclass. With an observable count of 0, no fields of the view model are
 * registered through this base.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel;

public abstract class TranscriptionBindingBase extends androidx.databinding.ViewDataBinding {

    public TranscriptionViewModel mViewModel;
      public final TextView sourceText;
      public final TextView statusText;
      public final TextView targetText;
      public final TextView timeText;

    public TranscriptionBindingBase(Object bindingComponent, View root, TextView sourceText, TextView statusText, TextView targetText, TextView timeText
    ) {
        super(bindingComponent, root, 0);
        this.sourceText = sourceText;
        this.statusText = statusText;
        this.targetText = targetText;
        this.timeText = timeText;
    }
}
