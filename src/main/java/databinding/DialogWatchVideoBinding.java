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
 * The type the screens use for dialog_watch_video; DataBinderMapperImpl builds PremiumDialogBinding for it.
 */
public abstract class DialogWatchVideoBinding extends PremiumDialogBaseBinding {

    protected DialogWatchVideoBinding(Object _bindingComponent, View _root, AppCompatImageView ivClose, ConstraintLayout playVideoButton, ConstraintLayout premiumButton, TextView tvMessage, TextView tvTitle) {
        super(_bindingComponent, _root, ivClose, playVideoButton, premiumButton, tvMessage, tvTitle);
    }

    public static DialogWatchVideoBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.dialog_watch_video, parent, attachToParent);
    }

    public static DialogWatchVideoBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
