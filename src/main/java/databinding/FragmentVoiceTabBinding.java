/*
 * Declares the binding type for the voice tab fragment, which holds start and stop icons, an
 * action row and three texts, with inflate and bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_voice_tab; DataBinderMapperImpl builds VoiceBottomBinding for it.
 */
public abstract class FragmentVoiceTabBinding extends VoiceControlBinding2 {

    protected FragmentVoiceTabBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, AppCompatImageView ivStart, AppCompatImageView ivStop, LinearLayoutCompat llActions, TextView tvStatus, TextView tvTimer, TextView tvTitle) {
        // Passed to the base unchanged and in order. The two icons and the three TextViews share
        // types, so the compiler will not catch a swap.
        super(_bindingComponent, _root, rootLayout, ivStart, ivStop, llActions, tvStatus, tvTimer, tvTitle);
    }

    public static FragmentVoiceTabBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_voice_tab, parent, attachToParent);
    }

    public static FragmentVoiceTabBinding bind(View view) {
        // Gives back the binding already set on view, when there is one.
        return DataBindingUtil.bind(view);
    }
}
