/*
 * Base for a language row binding. It keeps the LanguageItem variable and the row's root layout,
 * check icon, flag icon and name text, stored exactly as the subclass passes them. No observable
 * slots are reserved, so this base registers no listeners on the item's fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.syleto.recorder.model.model.LanguageItem;

public abstract class LanguageItemBindingBase extends androidx.databinding.ViewDataBinding {

    public static final int NO_VALUE;
    public LanguageItem mLanguageItem;
      public final AppCompatImageView checkIcon;
      public final AppCompatImageView flagIcon;
      public final TextView nameText;
      public final ConstraintLayout rootLayout;

    static {
        NO_VALUE = 0;
    }

    public LanguageItemBindingBase(Object bindingComponent, View root, ConstraintLayout rootLayout, AppCompatImageView checkIcon, AppCompatImageView flagIcon, TextView nameText
    ) {
        super(bindingComponent, root, 0);
        this.checkIcon = checkIcon;
        this.flagIcon = flagIcon;
        this.nameText = nameText;
        this.rootLayout = rootLayout;
    }
}
