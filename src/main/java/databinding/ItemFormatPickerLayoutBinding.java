/*
 * Declares the binding type for one format picker row, a card holding a close icon and a message,
 * and the two ways to obtain it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_format_picker_layout; DataBinderMapperImpl builds RecorderItemBinding3 for it.
 */
public abstract class ItemFormatPickerLayoutBinding extends CardBindingBase {

    /**
     * Only subclasses call this; the views reach the base in the order given.
     */
    protected ItemFormatPickerLayoutBinding(Object _bindingComponent, View _root, CardView cardView, ConstraintLayout clRoot, AppCompatImageView ivClose, TextView tvMessage) {
        super(_bindingComponent, _root, cardView, clRoot, ivClose, tvMessage);
    }

    public static ItemFormatPickerLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // For a RecyclerView row, attachToParent must be false, since the list adds its item views
        // itself.
        return DataBindingUtil.inflate(inflater, R.layout.item_format_picker_layout, parent, attachToParent);
    }

    public static ItemFormatPickerLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
