/*
 * Abstract binding for a settings screen holding four row layouts, an icon, two switches, a
 * summary text and the included toolbar. It declares no variables and reserves no observable
 * fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SettingsBinding extends ViewDataBinding {
    public SettingsBinding(Object obj, View view, ConstraintLayout firstRow, ConstraintLayout secondRow,
            ConstraintLayout thirdRow, ConstraintLayout fourthRow, AppCompatImageView iconView,
            SwitchCompat switchOne, SwitchCompat switchTwo, IncludedToolbarBinding2 toolbar, TextView summaryText) {
        super(obj, view, 0);
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.iconView = iconView;
        this.switchOne = switchOne;
        this.switchTwo = switchTwo;
        // The toolbar is an IncludedToolbarBinding2 wrapper, so its back, undo, name and right
        // views are reached through it. The wrapper throws at bind time if any of them is missing.
        this.toolbar = toolbar;
        this.summaryText = summaryText;
    }

    public final ConstraintLayout firstRow;

    public final ConstraintLayout secondRow;

    public final ConstraintLayout thirdRow;

    public final ConstraintLayout fourthRow;

    public final AppCompatImageView iconView;

    public final SwitchCompat switchOne;

    public final SwitchCompat switchTwo;

    public final IncludedToolbarBinding2 toolbar;

    public final TextView summaryText;
}
