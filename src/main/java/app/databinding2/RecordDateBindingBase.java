package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.model.model.RecordHeader;

/**
 * Base of recorder_header_item_layout: the date text of a header row; variable 10 is the header.
 */
public abstract class RecordDateBindingBase extends ViewDataBinding {

    public final TextView dateText;

    public RecordHeader mRecordHeader;

    protected RecordDateBindingBase(Object bindingComponent, View root, TextView dateText) {
        super(bindingComponent, root, 0);
        this.dateText = dateText;
    }
}
