package app.databinding2;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.ViewDataBinding;

/**
 * Base of recent_name_item_layout: a recent name and its delete icon; variable 15 is the name.
 */
public abstract class ItemNameBindingBase extends ViewDataBinding {

    public final AppCompatImageView ivDelete;

    public final TextView tvName;

    public String name;

    protected ItemNameBindingBase(Object bindingComponent, View root, AppCompatImageView ivDelete, TextView tvName) {
        super(bindingComponent, root, 0);
        this.ivDelete = ivDelete;
        this.tvName = tvName;
    }
}
