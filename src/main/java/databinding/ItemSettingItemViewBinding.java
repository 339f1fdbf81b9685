/*
 * Declares the binding type for one settings row, made of an icon, a premium mark, a switch and
 * title and detail texts, with inflate and bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_setting_item_view; DataBinderMapperImpl builds PremiumItemBinding for it.
 */
public abstract class ItemSettingItemViewBinding extends PremiumItemBindingBase {

    /**
     * Two icons and three TextViews share types, so the order here must match the base constructor
     * or views land under the wrong names.
     */
    protected ItemSettingItemViewBinding(Object _bindingComponent, View _root, AppCompatImageView ivIcon, AppCompatImageView ivPremium, ConstraintLayout clRoot, SwitchCompat sc, TextView tvDetail, TextView tvDetailWithBg, TextView tvTitle) {
        super(_bindingComponent, _root, ivIcon, ivPremium, clRoot, sc, tvDetail, tvDetailWithBg, tvTitle);
    }

    public static ItemSettingItemViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_setting_item_view, parent, attachToParent);
    }

    public static ItemSettingItemViewBinding bind(View view) {
        // Reuses the binding already on view when there is one.
        return DataBindingUtil.bind(view);
    }
}
