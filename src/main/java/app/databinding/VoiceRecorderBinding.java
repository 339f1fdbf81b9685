/*
 * Abstract binding for a voice recorder screen with a root layout, top, middle and bottom icons,
 * and a view model field for subclasses to set. The 1 passed to the superclass reserves one
 * observable slot. The three icons share a type, so subclasses must pass them in constructor
 * order.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel;

public abstract class VoiceRecorderBinding extends ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final androidx.appcompat.widget.AppCompatImageView topIcon;
    public final androidx.appcompat.widget.AppCompatImageView middleIcon;
    public final androidx.appcompat.widget.AppCompatImageView bottomIcon;
    public VoiceRecorderViewModel mViewModel;

    public VoiceRecorderBinding(Object _bindingComponent, View _root, androidx.constraintlayout.widget.ConstraintLayout rootLayout, androidx.appcompat.widget.AppCompatImageView topIcon, androidx.appcompat.widget.AppCompatImageView middleIcon, androidx.appcompat.widget.AppCompatImageView bottomIcon) {
        super(_bindingComponent, _root, 1);
        this.rootLayout = rootLayout;
        this.topIcon = topIcon;
        this.middleIcon = middleIcon;
        this.bottomIcon = bottomIcon;
    }
}
