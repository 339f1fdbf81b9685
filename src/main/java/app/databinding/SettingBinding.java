/*
 * Collects the views of the settings screen: fifteen SettingItemView entries (general, audio,
 * video, notification, password, sync, backup, language, theme, privacy, about, help, rate, share
 * and feedback), the root and content layouts, and a header held as an ImageViewPair. The
 * constructor assigns every view it is given to its public final field. It does no binding and
 * leaves the SettingViewModel field unset.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.syleto.recorder.ui.setting.viewmodel.SettingViewModel;
import com.syleto.recorder.ui.setting.widget.settingview.SettingItemView;

public abstract class SettingBinding extends ViewDataBinding {

   /**
    * Declared first among the fields but passed last to the constructor; subclasses must follow
    * the constructor's argument order, not the field order.
    */
   public final ImageViewPair includedHeader;

   public final ConstraintLayout layoutContent;

   public final SettingItemView itemAbout;

   public final SettingItemView itemAudio;

   public final SettingItemView itemBackup;

   public final SettingItemView itemFeedback;

   public final SettingItemView itemGeneral;

   public final SettingItemView itemHelp;

   public final SettingItemView itemLanguage;

   public final SettingItemView itemNotification;

   public final SettingItemView itemPassword;

   public final SettingItemView itemPrivacy;

   public final SettingItemView itemRate;

   public final SettingItemView itemShare;

   public final SettingItemView itemSync;

   public final SettingItemView itemTheme;

   public final SettingItemView itemVideo;

   public final ConstraintLayout rootLayout;

   /**
    * Null until assigned, because the constructor does not take it.
    */
   public SettingViewModel viewModel;

   public SettingBinding(Object _bindingComponent, View _root, ConstraintLayout rootLayout,
                         ConstraintLayout layoutContent, SettingItemView itemGeneral,
                         SettingItemView itemAudio, SettingItemView itemVideo,
                         SettingItemView itemNotification, SettingItemView itemPassword,
                         SettingItemView itemSync, SettingItemView itemBackup,
                         SettingItemView itemLanguage, SettingItemView itemTheme,
                         SettingItemView itemPrivacy, SettingItemView itemAbout, SettingItemView itemHelp,
                         SettingItemView itemRate, SettingItemView itemShare, SettingItemView itemFeedback,
                         ImageViewPair includedHeader) {
      // Three observable local fields are declared for change tracking.
      super(_bindingComponent, _root, 3);
      this.rootLayout = rootLayout;
      this.layoutContent = layoutContent;
      this.itemGeneral = itemGeneral;
      this.itemAudio = itemAudio;
      this.itemVideo = itemVideo;
      this.itemNotification = itemNotification;
      this.itemPassword = itemPassword;
      this.itemSync = itemSync;
      this.itemBackup = itemBackup;
      this.itemLanguage = itemLanguage;
      this.itemTheme = itemTheme;
      this.itemPrivacy = itemPrivacy;
      this.itemAbout = itemAbout;
      this.itemHelp = itemHelp;
      this.itemRate = itemRate;
      this.itemShare = itemShare;
      this.itemFeedback = itemFeedback;
      this.includedHeader = includedHeader;
   }
}
