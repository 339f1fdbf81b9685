/*
 * Stores the empty state's image, title and start views, found and passed in by a binding subclass
 * such as ItemEmptyDataViewBinding2, in public final fields set once; the zero given to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding2;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

/**
 * item_empty_data_view: image, title and start button of the empty state (EmptyDataView).
 */
public abstract class ItemEmptyDataViewBinding extends ViewDataBinding {

    public final AppCompatImageView ivImage;

    public final TextView tvTitle;

    public final TextView tvStart;

    protected ItemEmptyDataViewBinding(Object bindingComponent, View root, AppCompatImageView ivImage,
            TextView tvTitle, TextView tvStart) {
        super(bindingComponent, root, 0);
        this.ivImage = ivImage;
        this.tvTitle = tvTitle;
        this.tvStart = tvStart;
    }

    /**
     * DataBindingUtil picks the binding class for item_empty_data_view and returns it as this
     * type.
     */
    public static ItemEmptyDataViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_empty_data_view, parent, attachToParent);
    }
}
