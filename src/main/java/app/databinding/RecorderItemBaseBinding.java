/*
 * Keeps the views of one recording row, found and passed in by a binding subclass, in final fields
 * set once, next to a Recorder field that is assigned after construction; the zero given to
 * ViewDataBinding means no observable fields are tracked.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.model.database.entity.Recorder;

/**
 * Base of item_recorder_item_layout: one recording row; variable 17 is the recording.
 */
public abstract class RecorderItemBaseBinding extends ViewDataBinding {

    public final ConstraintLayout clFolder;
    public final ConstraintLayout clRoot;
    public final AppCompatImageView ivAvatar;
    public final AppCompatImageView ivCallType;
    public final AppCompatImageView ivFavorite;
    public final TextView tvFolderName;
    public final TextView tvName;

    /**
     * Not final and null until a recording is assigned, so code that reads it before then gets
     * null.
     */
    public Recorder recorder;

    protected RecorderItemBaseBinding(Object bindingComponent, View root, ConstraintLayout clFolder,
            ConstraintLayout clRoot, AppCompatImageView ivAvatar, AppCompatImageView ivCallType,
            AppCompatImageView ivFavorite, TextView tvFolderName, TextView tvName) {
        super(bindingComponent, root, 0);
        this.clFolder = clFolder;
        this.clRoot = clRoot;
        this.ivAvatar = ivAvatar;
        this.ivCallType = ivCallType;
        this.ivFavorite = ivFavorite;
        this.tvFolderName = tvFolderName;
        this.tvName = tvName;
    }
}
