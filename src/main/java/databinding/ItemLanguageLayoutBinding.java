/*
 * Declares the binding type for one language row, with a check icon, a flag icon and a name, and
 * how to inflate or bind it.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for item_language_layout; DataBinderMapperImpl builds LanguageItemBinding for it.
 */
public abstract class ItemLanguageLayoutBinding extends LanguageItemBindingBase {

    /**
     * checkIcon and flagIcon share a type, so their order must match the base's.
     */
    protected ItemLanguageLayoutBinding(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView checkIcon, AppCompatImageView flagIcon, TextView nameText) {
        super(bindingComponent, root, rootLayout, checkIcon, flagIcon, nameText);
    }

    public static ItemLanguageLayoutBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.item_language_layout, parent, attachToParent);
    }

    public static ItemLanguageLayoutBinding bind(View view) {
        // Returns the existing binding of view if it has one.
        return DataBindingUtil.bind(view);
    }
}
