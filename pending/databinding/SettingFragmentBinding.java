package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import app.databinding.*;
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView;
import com.voicerecoder.syleto.R;

/**
 * The type the screens use for fragment_setting; DataBinderMapperImpl builds SettingBinding2 for it.
 */
public abstract class SettingFragmentBinding extends SettingBinding {

    protected SettingFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout layoutContent, SettingItemView itemGeneral, SettingItemView itemAudio, SettingItemView itemVideo, SettingItemView itemNotification, SettingItemView itemPassword, SettingItemView itemSync, SettingItemView itemBackup, SettingItemView itemLanguage, SettingItemView itemTheme, SettingItemView itemPrivacy, SettingItemView itemAbout, SettingItemView itemHelp, SettingItemView itemRate, SettingItemView itemShare, SettingItemView itemFeedback, ImageViewPair includedHeader) {
        super(_bindingComponent, _root, rootLayout, layoutContent, itemGeneral, itemAudio, itemVideo, itemNotification, itemPassword, itemSync, itemBackup, itemLanguage, itemTheme, itemPrivacy, itemAbout, itemHelp, itemRate, itemShare, itemFeedback, includedHeader);
    }

    public static SettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, parent, attachToParent);
    }

    public static SettingFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
