/*
 * Declares the binding type for the voice recorder fragment, whose parts are a gift view, two
 * included layouts and a ViewPager2. It also gives the two ways to inflate or bind one.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_voice_recorder; DataBinderMapperImpl builds VoiceRecorderBinding2 for it.
 */
public abstract class FragmentVoiceRecorderBinding extends GiftPagerBindingBase {

    /**
     * toolbarVoice and tabLayoutVoice are bindings of included layouts, not plain views.
     */
    protected FragmentVoiceRecorderBinding(Object _bindingComponent, View _root, com.syleto.recorder.ui.premium.widget.GiftView gift, app.databinding.TabsBinding toolbarVoice, app.databinding.VoiceRecorderBinding tabLayoutVoice, androidx.viewpager2.widget.ViewPager2 pager) {
        super(_bindingComponent, _root, gift, toolbarVoice, tabLayoutVoice, pager);
    }

    public static FragmentVoiceRecorderBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_voice_recorder, parent, attachToParent);
    }

    public static FragmentVoiceRecorderBinding bind(View view) {
        // Returns the binding already set on view if one exists, rather than creating another.
        return DataBindingUtil.bind(view);
    }
}
