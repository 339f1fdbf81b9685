/*
 * Declares the binding type for the inbox menu item layout, a root holding one image, together
 * with inflate and bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_inbox_menu_item_layout; DataBinderMapperImpl builds ImageItemBindingImpl for it.
 */
public abstract class ItemInboxMenuItemLayoutBinding extends ImageItemBinding {

    /**
     * Only rootLayout and imageView are passed on, and the base gets them in that order.
     */
    protected ItemInboxMenuItemLayoutBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView imageView) {
        super(_bindingComponent, _root, rootLayout, imageView);
    }

    public static ItemInboxMenuItemLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // When attachToParent is false, the root is returned unattached and takes only its layout
        // params from parent.
        return DataBindingUtil.inflate(inflater, R.layout.item_inbox_menu_item_layout, parent, attachToParent);
    }

    public static ItemInboxMenuItemLayoutBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
