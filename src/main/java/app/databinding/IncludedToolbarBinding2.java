/*
 * Wraps an included toolbar layout's four child views, which bind finds by ID, and fails at once
 * when any of them is absent.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.voicerecoder.syleto.R;


public final class IncludedToolbarBinding2 {

    public IncludedToolbarBinding2(AppCompatImageView backIcon, AppCompatImageView undoIcon,
            TextView nameText, TextView rightText) {
        this.backIcon = backIcon;
        this.undoIcon = undoIcon;
        this.nameText = nameText;
        this.rightText = rightText;
    }

    /**
     * Looks up the children in order: back, undo, name, then right text. Each step runs only if
     * the previous view was found, and the first null ends the chain. The root must be a
     * ConstraintLayout, or the cast throws ClassCastException.
     */
    public static IncludedToolbarBinding2 bind(View root) {
        ConstraintLayout rootLayout = (ConstraintLayout) root;
        int id;
        // id always holds the ID of the lookup in progress, so on failure it names exactly the
        // first missing view.
        id = R.id.ivBack;
        AppCompatImageView backIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivBack);
        if (backIcon != null) {
            id = R.id.ivUndo;
            AppCompatImageView undoIcon = (AppCompatImageView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.ivUndo);
            if (undoIcon != null) {
                id = R.id.tvName;
                TextView nameText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvName);
                if (nameText != null) {
                    id = R.id.tvRight;
                    TextView rightText = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(root, R.id.tvRight);
                    if (rightText != null) {
                        return new IncludedToolbarBinding2(backIcon, undoIcon, nameText, rightText);
                    }
                }
            }
        }
        String missingId = root.getResources().getResourceName(id);
        // For example, if ivBack is found but ivUndo is not, id is R.id.ivUndo and the message
        // carries that view's resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public final AppCompatImageView backIcon;

    public final AppCompatImageView undoIcon;

    public final TextView nameText;

    public final TextView rightText;
}
