/*
 * Abstract data-binding base for one bottom-bar entry. It holds the entry's container and icon
 * views and the bound BottomBarMenu item, and it passes 0 to super, so it registers no observable
 * local fields.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import ui.bottombar.BottomBarMenu;

public abstract class BottomBarItemBinding extends ViewDataBinding {
    public BottomBarItemBinding(Object obj, View view, ConstraintLayout container, AppCompatImageView icon) {
        super(obj, view, 0);
        this.container = container;
        this.icon = icon;
    }

    public final ConstraintLayout container;

    public final AppCompatImageView icon;

    public BottomBarMenu item;

    public static final int modelVariableId = 0;
}
