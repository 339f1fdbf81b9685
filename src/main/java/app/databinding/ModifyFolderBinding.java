/*
 * Abstract binding for the folder editing screen. It exposes the color picker, name input, icon
 * and avatar images, progress bar, item list, included toolbar binding, and title and save texts,
 * together with a ModifyFolderViewModel variable.
 */
package app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel;
import com.syleto.recorder.ui.main.widget.colorpicker.ColorPickerView;

public abstract class ModifyFolderBinding extends ViewDataBinding {
    public ModifyFolderBinding(Object obj, View view, ColorPickerView colorPicker, ConstraintLayout clRoot,
            EditText nameInput, AppCompatImageView iconView, ShapeableImageView avatar, ProgressBar progress,
            RecyclerView itemList, FolderModifyBaseBinding includedToolbar, TextView titleText, TextView saveText) {
        // Reserves five local field slots, indexes 0 to 4, for observables that a subclass
        // registers with updateRegistration.
        super(obj, view, 5);
        this.colorPicker = colorPicker;
        this.clRoot = clRoot;
        this.nameInput = nameInput;
        this.iconView = iconView;
        this.avatar = avatar;
        this.progress = progress;
        this.itemList = itemList;
        this.includedToolbar = includedToolbar;
        this.titleText = titleText;
        this.saveText = saveText;
    }

    public final ColorPickerView colorPicker;

    public final ConstraintLayout clRoot;

    public final EditText nameInput;

    public final AppCompatImageView iconView;

    public final ShapeableImageView avatar;

    public final ProgressBar progress;

    public final RecyclerView itemList;

    /**
     * Holds a nested binding for the included toolbar layout rather than a plain view, so its
     * children are reached through it.
     */
    public final FolderModifyBaseBinding includedToolbar;

    public final TextView titleText;

    public final TextView saveText;

    public ModifyFolderViewModel viewModel;
}
