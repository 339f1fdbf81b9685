/*
 * Typed entry points for item_showcase_custom_view: inflate and bind ask DataBindingUtil, which
 * selects the binding class for the layout, and return it as this type, while
 * ExpandableItemBinding holds the row's views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_showcase_custom_view; DataBinderMapperImpl builds ExpandableItemBindingImpl for it.
 */
public abstract class ItemShowcaseCustomViewBinding extends ExpandableItemBinding {

    protected ItemShowcaseCustomViewBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, FrameLayout containerLayout, FrameLayout flArrowDown, FrameLayout flArrowTop, AppCompatImageView ivArrowDown, AppCompatImageView ivArrowTop, TextView tvTitle, TextView tvTitleDetail) {
        // Forwards every view unchanged and in the base's order; the arrow frames and the arrow
        // icons share types, so swapping either pair still compiles but wires the wrong view.
        super(_bindingComponent, _root, rootLayout, containerLayout, flArrowDown, flArrowTop, ivArrowDown, ivArrowTop, tvTitle, tvTitleDetail);
    }

    public static ItemShowcaseCustomViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_showcase_custom_view, parent, attachToParent);
    }

    public static ItemShowcaseCustomViewBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
