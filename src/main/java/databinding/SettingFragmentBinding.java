/*
 * Declares the binding type for the settings screen and re-exposes its rows under the names the
 * screen uses. The base receives the rows in the order given, and the constructor then copies each
 * one into a field of this class. Each of the fifteen row parameters fills exactly one such field,
 * while includedHeader gets none.
 */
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

    /**
     * Inside this constructor, an unqualified itemLanguage, itemPassword or itemFeedback means the
     * parameter, not the field of the same name. Because of that, the order of the assignments
     * below does not matter.
     */
    protected SettingFragmentBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout, ConstraintLayout layoutContent, SettingItemView itemGeneral, SettingItemView itemAudio, SettingItemView itemVideo, SettingItemView itemNotification, SettingItemView itemPassword, SettingItemView itemSync, SettingItemView itemBackup, SettingItemView itemLanguage, SettingItemView itemTheme, SettingItemView itemPrivacy, SettingItemView itemAbout, SettingItemView itemHelp, SettingItemView itemRate, SettingItemView itemShare, SettingItemView itemFeedback, ImageViewPair includedHeader) {
        super(_bindingComponent, _root, rootLayout, layoutContent, itemGeneral, itemAudio, itemVideo, itemNotification, itemPassword, itemSync, itemBackup, itemLanguage, itemTheme, itemPrivacy, itemAbout, itemHelp, itemRate, itemShare, itemFeedback, includedHeader);
        // The rows under the names the settings screen uses (its view ids); three of them reuse a
        // name of the base, whose row is a different one.
        this.itemSoundQuality = itemRate;
        this.itemLanguage = itemSync;
        this.itemBackground = itemAudio;
        this.itemPassword = itemVideo;
        // itemPassword here is the parameter, not the field set just above: itemFeedback gets the
        // password row, while the field itemPassword holds the video row.
        this.itemFeedback = itemPassword;
        this.itemRateApp = itemTheme;
        this.itemTermsOfUse = itemShare;
        this.itemShareApp = itemHelp;
        // This is also the parameter: the language row becomes itemPrivacyPolicy, while the field
        // itemLanguage holds the sync row.
        this.itemPrivacyPolicy = itemLanguage;
        this.itemFavourite = itemNotification;
        this.itemSecret = itemAbout;
        this.itemTrash = itemFeedback;
        this.itemBackupToCloud = itemBackup;
        this.itemAudioFormat = itemGeneral;
        this.itemSamplingRate = itemPrivacy;
    }

    public final SettingItemView itemSoundQuality;
    /**
     * Java resolves a field by the static type, so code that holds this object as the base type
     * reads the base's field of the same name, not this one.
     */
    public final SettingItemView itemLanguage;
    public final SettingItemView itemBackground;
    public final SettingItemView itemPassword;
    public final SettingItemView itemFeedback;
    public final SettingItemView itemRateApp;
    public final SettingItemView itemTermsOfUse;
    public final SettingItemView itemShareApp;
    public final SettingItemView itemPrivacyPolicy;
    public final SettingItemView itemFavourite;
    public final SettingItemView itemSecret;
    public final SettingItemView itemTrash;
    public final SettingItemView itemBackupToCloud;
    public final SettingItemView itemAudioFormat;
    public final SettingItemView itemSamplingRate;

    public static SettingFragmentBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_setting, parent, attachToParent);
    }

    public static SettingFragmentBinding bind(View view) {
        return DataBindingUtil.bind(view);
    }
}
