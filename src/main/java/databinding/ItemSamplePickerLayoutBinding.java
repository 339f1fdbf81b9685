/*
 * Declares the binding type for one sample picker row, a card with a start icon and an end icon
 * around a label, plus inflate and bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_sample_picker_layout; DataBinderMapperImpl builds SampleRateItemBinding for it.
 */
public abstract class ItemSamplePickerLayoutBinding extends RecorderItemBinding2 {

    /**
     * iconStart and iconEnd share a type, so swapping them still compiles but puts each icon under
     * the other's name.
     */
    protected ItemSamplePickerLayoutBinding(Object _bindingComponent, View _root, androidx.cardview.widget.CardView cardContainer, androidx.constraintlayout.widget.ConstraintLayout container, androidx.appcompat.widget.AppCompatImageView iconStart, androidx.appcompat.widget.AppCompatImageView iconEnd, android.widget.TextView label) {
        super(_bindingComponent, _root, cardContainer, container, iconStart, iconEnd, label);
    }

    public static ItemSamplePickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // The root is added to parent only when attachToParent is true.
        return DataBindingUtil.inflate(inflater, R.layout.item_sample_picker_layout, parent, attachToParent);
    }

    public static ItemSamplePickerLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
