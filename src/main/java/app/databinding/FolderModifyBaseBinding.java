/*
 * Keeps the modify-folder toolbar's four views, which a binding subclass finds and passes in, in
 * public final fields that are set once; the zero given to ViewDataBinding means no observable
 * fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel;

/**
 * Base of toolbar_modify_folder: back icon, title and save text; variable 23 is the view model.
 */
public abstract class FolderModifyBaseBinding extends ViewDataBinding {

    public final ConstraintLayout clHeader;
    public final AppCompatImageView ivBack;
    public final TextView tvSave;
    public final TextView tvTitle;

    /**
     * Not final and null until it is assigned after construction, so code that reads it earlier
     * gets null.
     */
    public ModifyFolderViewModel viewModel;

    protected FolderModifyBaseBinding(Object bindingComponent, View root, ConstraintLayout clHeader,
            AppCompatImageView ivBack, TextView tvSave, TextView tvTitle) {
        super(bindingComponent, root, 0);
        this.clHeader = clHeader;
        this.ivBack = ivBack;
        this.tvSave = tvSave;
        this.tvTitle = tvTitle;
    }
}
