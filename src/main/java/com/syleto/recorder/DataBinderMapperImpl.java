/*
 * Creates data binding objects for this module's layouts. The static table turns each R.layout
 * resource id into a local index from 1 to 83. getDataBinder switches on that index, checks the
 * root view's tag against the expected "layout/<name>_0" string and builds the matching binding
 * around the view. An id missing from the table gives index 0 and a null result, which leaves it
 * to the mappers returned by collectDependencies. getLayoutId goes the other way, from a tag
 * string through reflection on R.layout back to a resource id, for registered layouts only. The
 * static initializer fills the table before any method runs, and the methods here only read it.
 */
package com.syleto.recorder;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.voicerecoder.syleto.R;

import java.util.ArrayList;
import java.util.List;

import app.databinding.ActivityIntroBinding;
import databinding.ActivityPasswordBinding;
import app.databinding.AlertDialogBinding;
import app.databinding.AudioFormatBinding;
import app.databinding.AuthBinding;
import app.databinding.BackgroundBinding;
import app.databinding.BannerBinding;
import app.databinding.BottomBarItemBindingImpl;
import app.databinding.CallSettingsBinding;
import app.databinding.CallTabBinding;
import app.databinding.ChangePasswordBinding;
import app.databinding.CreateProgressBinding;
import app.databinding.DialogActionBinding;
import app.databinding.EditAudioBinding;
import app.databinding.EditRecorderBinding2;
import app.databinding.ExpandableItemBindingImpl;
import app.databinding.FeedbackBinding;
import app.databinding.FirstYearDiscountBinding;
import app.databinding.FolderDetailBinding;
import app.databinding.FolderFragmentBinding;
import app.databinding.FolderItemBinding;
import app.databinding.FolderModifyBinding;
import app.databinding.FolderSearchBinding;
import databinding.FragmentCallRecorderBinding;
import databinding.FragmentPasswordProtectBinding;
import app.databinding.GiftBindingImpl;
import app.databinding.ImageItemBindingImpl;
import app.databinding.IncomingIntroBinding;
import com.syleto.recorder.databinding.ItemBottomBarViewBinding;
import app.databinding.ItemListBinding;
import app.databinding.ItemListFooterBinding;
import app.databinding.ItemNameBinding;
import app.databinding.LanguageBinding;
import app.databinding.LanguageItemBinding;
import app.databinding.ListBinding2;
import app.databinding.MainBinding2;
import app.databinding.ModifyFolderBinding2;
import app.databinding.NoteBinding2;
import app.databinding.OptionItemBinding;
import app.databinding.OverrideDialogBinding;
import app.databinding.PasswordDialogBindingImpl;
import app.databinding.PermissionBinding;
import app.databinding.PinLockBinding;
import app.databinding.PremiumBinding;
import app.databinding.PremiumBindingImpl;
import app.databinding.PremiumDialogBinding;
import app.databinding.PremiumFragmentBinding;
import app.databinding.PremiumItemBinding;
import app.databinding.PremiumItemBinding2;
import app.databinding.PremiumPolicyBinding;
import app.databinding.PricePlanBinding;
import app.databinding.PrivacyBinding;
import app.databinding.RateItemBinding;
import app.databinding.RecordDateBinding;
import app.databinding.RecordItemBinding;
import app.databinding.RecorderDetailBinding2;
import app.databinding.RecorderItemBinding;
import app.databinding.RecorderItemBinding3;
import app.databinding.RecorderSearchBinding;
import app.databinding.RecorderTabBinding;
import app.databinding.SampleRateBinding;
import app.databinding.SampleRateItemBinding;
import app.databinding.SearchBinding2;
import app.databinding.SelectableItemBinding;
import app.databinding.SelectableItemBinding2;
import app.databinding.SelectionDialogBindingImpl;
import app.databinding.SettingBinding2;
import app.databinding.SoundQualityBinding2;
import app.databinding.SpecialOfferBinding;
import app.databinding.SplashBindingImpl;
import app.databinding.StickerItemBinding;
import app.databinding.SyncAndBackupBinding2;
import app.databinding.TabBarBindingImpl;
import app.databinding.ToolbarBindingImpl;
import app.databinding.ToolbarTitlesBinding;
import app.databinding.TranscriptionBinding;
import app.databinding.VoiceBottomBinding;
import app.databinding.VoiceControlBinding;
import app.databinding.VoiceEmptyBinding;
import app.databinding.VoiceRecorderBinding2;
import app.databinding.WebViewProgressBinding;
import app.databinding.WelcomeBindingImpl;

/**
 * Extends DataBinderMapper so the data binding library can ask it for bindings by layout id. Apart
 * from the shared static table it keeps no state, so one instance can answer any number of calls,
 * and getDataBinder, getLayoutId and collectDependencies can be called in any order.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices run without gaps from 1 to 83, one per registered layout. None is 0 because
   * SparseIntArray.get returns 0 for a missing key, and getDataBinder and getLayoutId read 0 as
   * "not a layout of this module". A new layout needs an index above 83, a put in the static block
   * and a case in the getDataBinder switch; if the case is missing, the switch finds no match and
   * the call returns null.
   */
  private static final int LAYOUT_ACTIVITYACCESSPERMISSION = 1;
  private static final int LAYOUT_ACTIVITYAUDIOFORMAT = 2;
  private static final int LAYOUT_ACTIVITYAUTH = 3;
  private static final int LAYOUT_ACTIVITYBACKGROUND = 4;
  private static final int LAYOUT_ACTIVITYCALLDORADOONBOARDING = 5;
  private static final int LAYOUT_ACTIVITYCOMEBACK = 6;
  private static final int LAYOUT_ACTIVITYEDITRECORDER = 7;
  private static final int LAYOUT_ACTIVITYFOLDERDETAIL = 8;
  private static final int LAYOUT_ACTIVITYHOWTOUSE = 9;
  private static final int LAYOUT_ACTIVITYINPUTPASSCODE = 10;
  private static final int LAYOUT_ACTIVITYINTRO = 11;
  private static final int LAYOUT_ACTIVITYLANGUAGE = 12;
  private static final int LAYOUT_ACTIVITYMAIN = 13;
  private static final int LAYOUT_ACTIVITYPASSWORD = 14;
  private static final int LAYOUT_ACTIVITYPRIVACY = 15;
  private static final int LAYOUT_ACTIVITYRECORDERDETAIL = 16;
  private static final int LAYOUT_ACTIVITYRECORDERSETTING = 17;
  private static final int LAYOUT_ACTIVITYSAMPLERATE = 18;
  private static final int LAYOUT_ACTIVITYSOUNDQUALITY = 19;
  private static final int LAYOUT_ACTIVITYSPLASH = 20;
  private static final int LAYOUT_ACTIVITYSYNCANDBACKUP = 21;
  private static final int LAYOUT_ACTIVITYWEBVIEW = 22;
  private static final int LAYOUT_BACKGROUNDITEMLAYOUT = 23;
  private static final int LAYOUT_CHOOSEIMAGEITEMLAYOUT = 24;
  private static final int LAYOUT_DIALOGWATCHVIDEO = 25;
  private static final int LAYOUT_FOLDERITEMLAYOUT = 26;
  private static final int LAYOUT_FRAGMENTAPPBOTTOMSHEETDIALOG = 27;
  private static final int LAYOUT_FRAGMENTCALLRECORDER = 28;
  private static final int LAYOUT_FRAGMENTCUTSUCCEEDDIALOG = 29;
  private static final int LAYOUT_FRAGMENTDIALOGDEFAULT = 30;
  private static final int LAYOUT_FRAGMENTDIALOGDISABLEBATTERY = 31;
  private static final int LAYOUT_FRAGMENTDIALOGFOLDERSEARCH = 32;
  private static final int LAYOUT_FRAGMENTDIALOGNOTE = 33;
  private static final int LAYOUT_FRAGMENTDIALOGPASSWORD = 34;
  private static final int LAYOUT_FRAGMENTDIALOGRECORDERSEARCH = 35;
  private static final int LAYOUT_FRAGMENTDIALOGSPECIALOFFER = 36;
  private static final int LAYOUT_FRAGMENTEDITRECORDERDIALOG = 37;
  private static final int LAYOUT_FRAGMENTEXITDIALOG = 38;
  private static final int LAYOUT_FRAGMENTFIRSTYEARDISCOUNTDIALOG = 39;
  private static final int LAYOUT_FRAGMENTFOLDER = 40;
  private static final int LAYOUT_FRAGMENTMODIFYFOLDER = 41;
  private static final int LAYOUT_FRAGMENTPASSWORDPROTECT = 42;
  private static final int LAYOUT_FRAGMENTPREMIUMDIALOG = 43;
  private static final int LAYOUT_FRAGMENTPROGRESSBARDIALOG = 44;
  private static final int LAYOUT_FRAGMENTRATINGDIALOG = 45;
  private static final int LAYOUT_FRAGMENTRECORDERTAB = 46;
  private static final int LAYOUT_FRAGMENTREQUIREDPASSWORD = 47;
  private static final int LAYOUT_FRAGMENTSETTING = 48;
  private static final int LAYOUT_FRAGMENTSPECIALOFFERDIALOG = 49;
  private static final int LAYOUT_FRAGMENTTRANSCRIPTIONBOTTOMSHEET = 50;
  private static final int LAYOUT_FRAGMENTVOICERECORDER = 51;
  private static final int LAYOUT_FRAGMENTVOICERECORDERDIALOG = 52;
  private static final int LAYOUT_FRAGMENTVOICETAB = 53;
  private static final int LAYOUT_ITEMBOTTOMBARLAYOUT = 54;
  private static final int LAYOUT_ITEMBOTTOMBARVIEW = 55;
  private static final int LAYOUT_ITEMBOTTOMSHEETLAYOUT = 56;
  private static final int LAYOUT_ITEMCOLORPICKERLAYOUT = 57;
  private static final int LAYOUT_ITEMCOLORPICKERVIEW = 58;
  private static final int LAYOUT_ITEMFORMATPICKERLAYOUT = 59;
  private static final int LAYOUT_ITEMGIFTVIEW = 60;
  private static final int LAYOUT_ITEMINBOXMENUITEMLAYOUT = 61;
  private static final int LAYOUT_ITEMINTROVIEW = 62;
  private static final int LAYOUT_ITEMLANGUAGELAYOUT = 63;
  private static final int LAYOUT_ITEMPREMIUMPOLICYTERMS = 64;
  private static final int LAYOUT_ITEMPREMIUMREVIEWITEMLAYOUT = 65;
  private static final int LAYOUT_ITEMPREMIUMREVIEWVIEWLAYOUT = 66;
  private static final int LAYOUT_ITEMPREMIUMUPGRADEITEMLAYOUT = 67;
  private static final int LAYOUT_ITEMPREMIUMUPGRADEVIEWLAYOUT = 68;
  private static final int LAYOUT_ITEMRECORDERITEMLAYOUT = 69;
  private static final int LAYOUT_ITEMSAMPLEPICKERLAYOUT = 70;
  private static final int LAYOUT_ITEMSEARCHVIEW = 71;
  private static final int LAYOUT_ITEMSETTINGITEMVIEW = 72;
  private static final int LAYOUT_ITEMSHOWCASECUSTOMVIEW = 73;
  private static final int LAYOUT_ITEMSOUNDPICKERLAYOUT = 74;
  private static final int LAYOUT_ITEMSOUNDQUALITYVIEW = 75;
  private static final int LAYOUT_ITEMTEXTFORMATMENUVIEW = 76;
  private static final int LAYOUT_RECENTNAMEITEMLAYOUT = 77;
  private static final int LAYOUT_RECORDERHEADERITEMLAYOUT = 78;
  private static final int LAYOUT_RECORDERITEMLAYOUT = 79;
  private static final int LAYOUT_TABLAYOUTHOMEVIEW = 80;
  private static final int LAYOUT_TABLAYOUTVOICEVIEW = 81;
  private static final int LAYOUT_TOOLBARMODIFYFOLDER = 82;
  /**
   * Highest index. It equals the number of registered layouts and the initial capacity given to
   * layoutIds, so the array never grows while the static block fills it.
   */
  private static final int LAYOUT_TOOLBARVOICE = 83;

  // Maps layout resource ids to the local layout indices above.
  public static final SparseIntArray layoutIds = new SparseIntArray(83);

  static {
    // Keys are R.layout resource ids and values are the local indices. If one resource id were put
    // twice, only the later index would survive, because put replaces an existing key. The order
    // of the puts does not affect lookups, since SparseIntArray keeps its keys sorted and
    // binary-searches them in get.
    layoutIds.put(R.layout.activity_access_permission, LAYOUT_ACTIVITYACCESSPERMISSION);
    layoutIds.put(R.layout.activity_audio_format, LAYOUT_ACTIVITYAUDIOFORMAT);
    layoutIds.put(R.layout.activity_auth, LAYOUT_ACTIVITYAUTH);
    layoutIds.put(R.layout.activity_background, LAYOUT_ACTIVITYBACKGROUND);
    layoutIds.put(R.layout.activity_calldorado_on_boarding, LAYOUT_ACTIVITYCALLDORADOONBOARDING);
    layoutIds.put(R.layout.activity_come_back, LAYOUT_ACTIVITYCOMEBACK);
    layoutIds.put(R.layout.activity_edit_recorder, LAYOUT_ACTIVITYEDITRECORDER);
    layoutIds.put(R.layout.activity_folder_detail, LAYOUT_ACTIVITYFOLDERDETAIL);
    layoutIds.put(R.layout.activity_how_to_use, LAYOUT_ACTIVITYHOWTOUSE);
    layoutIds.put(R.layout.activity_input_passcode, LAYOUT_ACTIVITYINPUTPASSCODE);
    layoutIds.put(R.layout.activity_intro, LAYOUT_ACTIVITYINTRO);
    layoutIds.put(R.layout.activity_language, LAYOUT_ACTIVITYLANGUAGE);
    layoutIds.put(R.layout.activity_main, LAYOUT_ACTIVITYMAIN);
    layoutIds.put(R.layout.activity_password, LAYOUT_ACTIVITYPASSWORD);
    layoutIds.put(R.layout.activity_privacy, LAYOUT_ACTIVITYPRIVACY);
    layoutIds.put(R.layout.activity_recorder_detail, LAYOUT_ACTIVITYRECORDERDETAIL);
    layoutIds.put(R.layout.activity_recorder_setting, LAYOUT_ACTIVITYRECORDERSETTING);
    layoutIds.put(R.layout.activity_sample_rate, LAYOUT_ACTIVITYSAMPLERATE);
    layoutIds.put(R.layout.activity_sound_quality, LAYOUT_ACTIVITYSOUNDQUALITY);
    layoutIds.put(R.layout.activity_splash, LAYOUT_ACTIVITYSPLASH);
    layoutIds.put(R.layout.activity_sync_and_backup, LAYOUT_ACTIVITYSYNCANDBACKUP);
    layoutIds.put(R.layout.activity_web_view, LAYOUT_ACTIVITYWEBVIEW);
    layoutIds.put(R.layout.background_item_layout, LAYOUT_BACKGROUNDITEMLAYOUT);
    layoutIds.put(R.layout.choose_image_item_layout, LAYOUT_CHOOSEIMAGEITEMLAYOUT);
    layoutIds.put(R.layout.dialog_watch_video, LAYOUT_DIALOGWATCHVIDEO);
    layoutIds.put(R.layout.folder_item_layout, LAYOUT_FOLDERITEMLAYOUT);
    layoutIds.put(R.layout.fragment_app_bottom_sheet_dialog, LAYOUT_FRAGMENTAPPBOTTOMSHEETDIALOG);
    layoutIds.put(R.layout.fragment_call_recorder, LAYOUT_FRAGMENTCALLRECORDER);
    layoutIds.put(R.layout.fragment_cut_succeed_dialog, LAYOUT_FRAGMENTCUTSUCCEEDDIALOG);
    layoutIds.put(R.layout.fragment_dialog_default, LAYOUT_FRAGMENTDIALOGDEFAULT);
    layoutIds.put(R.layout.fragment_dialog_disable_battery, LAYOUT_FRAGMENTDIALOGDISABLEBATTERY);
    layoutIds.put(R.layout.fragment_dialog_folder_search, LAYOUT_FRAGMENTDIALOGFOLDERSEARCH);
    layoutIds.put(R.layout.fragment_dialog_note, LAYOUT_FRAGMENTDIALOGNOTE);
    layoutIds.put(R.layout.fragment_dialog_password, LAYOUT_FRAGMENTDIALOGPASSWORD);
    layoutIds.put(R.layout.fragment_dialog_recorder_search, LAYOUT_FRAGMENTDIALOGRECORDERSEARCH);
    layoutIds.put(R.layout.fragment_dialog_special_offer, LAYOUT_FRAGMENTDIALOGSPECIALOFFER);
    layoutIds.put(R.layout.fragment_edit_recorder_dialog, LAYOUT_FRAGMENTEDITRECORDERDIALOG);
    layoutIds.put(R.layout.fragment_exit_dialog, LAYOUT_FRAGMENTEXITDIALOG);
    layoutIds.put(R.layout.fragment_first_year_discount_dialog, LAYOUT_FRAGMENTFIRSTYEARDISCOUNTDIALOG);
    layoutIds.put(R.layout.fragment_folder, LAYOUT_FRAGMENTFOLDER);
    layoutIds.put(R.layout.fragment_modify_folder, LAYOUT_FRAGMENTMODIFYFOLDER);
    layoutIds.put(R.layout.fragment_password_protect, LAYOUT_FRAGMENTPASSWORDPROTECT);
    layoutIds.put(R.layout.fragment_premium_dialog, LAYOUT_FRAGMENTPREMIUMDIALOG);
    layoutIds.put(R.layout.fragment_progress_bar_dialog, LAYOUT_FRAGMENTPROGRESSBARDIALOG);
    layoutIds.put(R.layout.fragment_rating_dialog, LAYOUT_FRAGMENTRATINGDIALOG);
    layoutIds.put(R.layout.fragment_recorder_tab, LAYOUT_FRAGMENTRECORDERTAB);
    layoutIds.put(R.layout.fragment_required_password, LAYOUT_FRAGMENTREQUIREDPASSWORD);
    layoutIds.put(R.layout.fragment_setting, LAYOUT_FRAGMENTSETTING);
    layoutIds.put(R.layout.fragment_special_offer_dialog, LAYOUT_FRAGMENTSPECIALOFFERDIALOG);
    layoutIds.put(R.layout.fragment_transcription_bottom_sheet, LAYOUT_FRAGMENTTRANSCRIPTIONBOTTOMSHEET);
    layoutIds.put(R.layout.fragment_voice_recorder, LAYOUT_FRAGMENTVOICERECORDER);
    layoutIds.put(R.layout.fragment_voice_recorder_dialog, LAYOUT_FRAGMENTVOICERECORDERDIALOG);
    layoutIds.put(R.layout.fragment_voice_tab, LAYOUT_FRAGMENTVOICETAB);
    layoutIds.put(R.layout.item_bottom_bar_layout, LAYOUT_ITEMBOTTOMBARLAYOUT);
    layoutIds.put(R.layout.item_bottom_bar_view, LAYOUT_ITEMBOTTOMBARVIEW);
    layoutIds.put(R.layout.item_bottom_sheet_layout, LAYOUT_ITEMBOTTOMSHEETLAYOUT);
    layoutIds.put(R.layout.item_color_picker_layout, LAYOUT_ITEMCOLORPICKERLAYOUT);
    layoutIds.put(R.layout.item_color_picker_view, LAYOUT_ITEMCOLORPICKERVIEW);
    layoutIds.put(R.layout.item_format_picker_layout, LAYOUT_ITEMFORMATPICKERLAYOUT);
    layoutIds.put(R.layout.item_gift_view, LAYOUT_ITEMGIFTVIEW);
    layoutIds.put(R.layout.item_inbox_menu_item_layout, LAYOUT_ITEMINBOXMENUITEMLAYOUT);
    layoutIds.put(R.layout.item_intro_view, LAYOUT_ITEMINTROVIEW);
    layoutIds.put(R.layout.item_language_layout, LAYOUT_ITEMLANGUAGELAYOUT);
    layoutIds.put(R.layout.item_premium_policy_terms, LAYOUT_ITEMPREMIUMPOLICYTERMS);
    layoutIds.put(R.layout.item_premium_review_item_layout, LAYOUT_ITEMPREMIUMREVIEWITEMLAYOUT);
    layoutIds.put(R.layout.item_premium_review_view_layout, LAYOUT_ITEMPREMIUMREVIEWVIEWLAYOUT);
    layoutIds.put(R.layout.item_premium_upgrade_item_layout, LAYOUT_ITEMPREMIUMUPGRADEITEMLAYOUT);
    layoutIds.put(R.layout.item_premium_upgrade_view_layout, LAYOUT_ITEMPREMIUMUPGRADEVIEWLAYOUT);
    layoutIds.put(R.layout.item_recorder_item_layout, LAYOUT_ITEMRECORDERITEMLAYOUT);
    layoutIds.put(R.layout.item_sample_picker_layout, LAYOUT_ITEMSAMPLEPICKERLAYOUT);
    layoutIds.put(R.layout.item_search_view, LAYOUT_ITEMSEARCHVIEW);
    layoutIds.put(R.layout.item_setting_item_view, LAYOUT_ITEMSETTINGITEMVIEW);
    layoutIds.put(R.layout.item_showcase_custom_view, LAYOUT_ITEMSHOWCASECUSTOMVIEW);
    layoutIds.put(R.layout.item_sound_picker_layout, LAYOUT_ITEMSOUNDPICKERLAYOUT);
    layoutIds.put(R.layout.item_sound_quality_view, LAYOUT_ITEMSOUNDQUALITYVIEW);
    layoutIds.put(R.layout.item_text_format_menu_view, LAYOUT_ITEMTEXTFORMATMENUVIEW);
    layoutIds.put(R.layout.recent_name_item_layout, LAYOUT_RECENTNAMEITEMLAYOUT);
    layoutIds.put(R.layout.recorder_header_item_layout, LAYOUT_RECORDERHEADERITEMLAYOUT);
    layoutIds.put(R.layout.recorder_item_layout, LAYOUT_RECORDERITEMLAYOUT);
    layoutIds.put(R.layout.tab_layout_home_view, LAYOUT_TABLAYOUTHOMEVIEW);
    layoutIds.put(R.layout.tab_layout_voice_view, LAYOUT_TABLAYOUTVOICEVIEW);
    layoutIds.put(R.layout.toolbar_modify_folder, LAYOUT_TOOLBARMODIFYFOLDER);
    // Last of the 83 puts. After it, each local index from 1 to 83 is the value of exactly one
    // entry, which is what makes the switch in getDataBinder cover every registered id.
    layoutIds.put(R.layout.toolbar_voice, LAYOUT_TOOLBARVOICE);
  }

  /**
   * Returns mappers for layouts compiled outside this module: the library's base adapters mapper
   * and the core module's mapper. Each call builds a new list with new instances, and the capacity
   * of 2 matches the two adds. Because getDataBinder here returns null for any id it does not
   * hold, a lookup that spans modules depends on these mappers being consulted for those ids.
   */
  @Override
  public final List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.syleto.core.DataBinderMapperImpl());
    return result;
  }

  /**
   * Builds the binding for a layout with a single root view. No branch reads the component
   * argument, so each binding is built from the view alone. There are four outcomes. An
   * unregistered layoutId gives null. A registered id with an untagged root throws
   * RuntimeException. A tag that is not the expected one throws IllegalArgumentException.
   * Otherwise a new binding object comes back on every call, never a cached one.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id that is not in the table, such as one from the core module, comes back as 0.
    // The whole block is then skipped and the method reaches the final return null.
    int localizedLayoutId = layoutIds.get(layoutId);
    // The > 0 test is the membership check for the table, because stored values are only ever 1 to
    // 83.
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. The layout id alone is not trusted to describe the view,
      // so each case below checks the tag against its own layout name before building anything.
      final Object tag = view.getTag();
      // This check comes before the switch, so a root inflated without a tag fails for every
      // registered layout alike, with one message that does not name the layout.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every index stored in layoutIds has a case, and every case ends in a return or a throw.
      // The switch is therefore never left by falling through, and the final return null serves
      // only unregistered ids.
      switch(localizedLayoutId) {
        // Each case compares against one constant string ending in "_0", so a tag with any other
        // suffix for the same layout name is rejected with IllegalArgumentException rather than
        // bound.
        case  LAYOUT_ACTIVITYACCESSPERMISSION: {
          // The constant string's equals is called with the tag as argument, so a tag of another
          // type, such as an Integer, compares false and leads to the throw below instead of a
          // ClassCastException.
          if("layout/activity_access_permission_0".equals(tag)) {
            // The binding class is not named after the layout here. Code that casts the result for
            // activity_access_permission must cast to PermissionBinding, and the same applies case
            // by case below.
            return new PermissionBinding(view);
          }
          // The message carries the received tag. For example, a view tagged
          // "layout/activity_auth_0" passed with this layout's id ends with "Received:
          // layout/activity_auth_0", which shows which layout actually supplied the view.
          throw new IllegalArgumentException("The tag for activity_access_permission is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUDIOFORMAT: {
          if("layout/activity_audio_format_0".equals(tag)) {
            return new AudioFormatBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_audio_format is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYAUTH: {
          if("layout/activity_auth_0".equals(tag)) {
            return new AuthBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_auth is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYBACKGROUND: {
          if("layout/activity_background_0".equals(tag)) {
            return new BackgroundBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_background is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCALLDORADOONBOARDING: {
          if("layout/activity_calldorado_on_boarding_0".equals(tag)) {
            // The binding built for this index is WelcomeBindingImpl, so callers that inflate the
            // layout registered as index 5 must expect that type.
            return new WelcomeBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_calldorado_on_boarding is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYCOMEBACK: {
          if("layout/activity_come_back_0".equals(tag)) {
            // The come_back layout is bound with SplashBindingImpl, not with the class used for
            // activity_splash further down.
            return new SplashBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_come_back is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYEDITRECORDER: {
          if("layout/activity_edit_recorder_0".equals(tag)) {
            return new EditAudioBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_edit_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYFOLDERDETAIL: {
          if("layout/activity_folder_detail_0".equals(tag)) {
            return new FolderDetailBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_folder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYHOWTOUSE: {
          if("layout/activity_how_to_use_0".equals(tag)) {
            // activity_how_to_use is bound with ToolbarTitlesBinding, so code working with that
            // screen's binding uses that type.
            return new ToolbarTitlesBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_how_to_use is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINPUTPASSCODE: {
          if("layout/activity_input_passcode_0".equals(tag)) {
            return new PinLockBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_input_passcode is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYINTRO: {
          if("layout/activity_intro_0".equals(tag)) {
            // ActivityIntroBinding is imported from the app.databinding package, the same package
            // as most other bindings in this switch.
            return new ActivityIntroBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_intro is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLANGUAGE: {
          if("layout/activity_language_0".equals(tag)) {
            return new LanguageBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_language is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYMAIN: {
          if("layout/activity_main_0".equals(tag)) {
            return new MainBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPASSWORD: {
          if("layout/activity_password_0".equals(tag)) {
            // ActivityPasswordBinding comes from the top-level databinding package, not
            // app.databinding, so moving or renaming it means updating that import rather than the
            // app.databinding group.
            return new ActivityPasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_password is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYPRIVACY: {
          if("layout/activity_privacy_0".equals(tag)) {
            return new PrivacyBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_privacy is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERDETAIL: {
          if("layout/activity_recorder_detail_0".equals(tag)) {
            return new RecorderDetailBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYRECORDERSETTING: {
          if("layout/activity_recorder_setting_0".equals(tag)) {
            return new CallSettingsBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_recorder_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSAMPLERATE: {
          if("layout/activity_sample_rate_0".equals(tag)) {
            return new SampleRateBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_sample_rate is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSOUNDQUALITY: {
          if("layout/activity_sound_quality_0".equals(tag)) {
            return new SoundQualityBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_sound_quality is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSPLASH: {
          if("layout/activity_splash_0".equals(tag)) {
            // activity_splash is bound with ToolbarBindingImpl, which differs from
            // SplashBindingImpl, the class built for the come_back layout above.
            return new ToolbarBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for activity_splash is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSYNCANDBACKUP: {
          if("layout/activity_sync_and_backup_0".equals(tag)) {
            return new SyncAndBackupBinding2(view);
          }
          throw new IllegalArgumentException("The tag for activity_sync_and_backup is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYWEBVIEW: {
          if("layout/activity_web_view_0".equals(tag)) {
            return new WebViewProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for activity_web_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BACKGROUNDITEMLAYOUT: {
          if("layout/background_item_layout_0".equals(tag)) {
            // background_item_layout gets SelectableItemBinding2, which is a different class from
            // SelectableItemBinding, built for item_color_picker_layout.
            return new SelectableItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for background_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_CHOOSEIMAGEITEMLAYOUT: {
          if("layout/choose_image_item_layout_0".equals(tag)) {
            return new StickerItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for choose_image_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGWATCHVIDEO: {
          if("layout/dialog_watch_video_0".equals(tag)) {
            // dialog_watch_video is bound with PremiumDialogBinding.
            return new PremiumDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for dialog_watch_video is invalid. Received: " + tag);
        }
        case  LAYOUT_FOLDERITEMLAYOUT: {
          if("layout/folder_item_layout_0".equals(tag)) {
            return new FolderItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for folder_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTAPPBOTTOMSHEETDIALOG: {
          if("layout/fragment_app_bottom_sheet_dialog_0".equals(tag)) {
            // fragment_app_bottom_sheet_dialog returns SelectionDialogBindingImpl.
            return new SelectionDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_app_bottom_sheet_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCALLRECORDER: {
          if("layout/fragment_call_recorder_0".equals(tag)) {
            // FragmentCallRecorderBinding is another class imported from the top-level databinding
            // package.
            return new FragmentCallRecorderBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_call_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTCUTSUCCEEDDIALOG: {
          if("layout/fragment_cut_succeed_dialog_0".equals(tag)) {
            // fragment_cut_succeed_dialog is bound with OverrideDialogBinding.
            return new OverrideDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_cut_succeed_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGDEFAULT: {
          if("layout/fragment_dialog_default_0".equals(tag)) {
            return new AlertDialogBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_default is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGDISABLEBATTERY: {
          if("layout/fragment_dialog_disable_battery_0".equals(tag)) {
            // fragment_dialog_disable_battery is bound with IncomingIntroBinding.
            return new IncomingIntroBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_disable_battery is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGFOLDERSEARCH: {
          if("layout/fragment_dialog_folder_search_0".equals(tag)) {
            return new FolderSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_folder_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGNOTE: {
          if("layout/fragment_dialog_note_0".equals(tag)) {
            return new NoteBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_note is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGPASSWORD: {
          if("layout/fragment_dialog_password_0".equals(tag)) {
            return new ChangePasswordBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGRECORDERSEARCH: {
          if("layout/fragment_dialog_recorder_search_0".equals(tag)) {
            return new RecorderSearchBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_recorder_search is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTDIALOGSPECIALOFFER: {
          if("layout/fragment_dialog_special_offer_0".equals(tag)) {
            return new PricePlanBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_dialog_special_offer is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEDITRECORDERDIALOG: {
          if("layout/fragment_edit_recorder_dialog_0".equals(tag)) {
            // fragment_edit_recorder_dialog gets EditRecorderBinding2, which is a separate class
            // from EditAudioBinding, built for activity_edit_recorder.
            return new EditRecorderBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_edit_recorder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTEXITDIALOG: {
          if("layout/fragment_exit_dialog_0".equals(tag)) {
            return new DialogActionBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_exit_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFIRSTYEARDISCOUNTDIALOG: {
          if("layout/fragment_first_year_discount_dialog_0".equals(tag)) {
            return new FirstYearDiscountBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_first_year_discount_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTFOLDER: {
          if("layout/fragment_folder_0".equals(tag)) {
            return new FolderFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTMODIFYFOLDER: {
          if("layout/fragment_modify_folder_0".equals(tag)) {
            // fragment_modify_folder gets ModifyFolderBinding2, which is a different class from
            // FolderModifyBinding, built for toolbar_modify_folder.
            return new ModifyFolderBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_modify_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPASSWORDPROTECT: {
          if("layout/fragment_password_protect_0".equals(tag)) {
            // FragmentPasswordProtectBinding also comes from the top-level databinding package,
            // like ActivityPasswordBinding.
            return new FragmentPasswordProtectBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_password_protect is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPREMIUMDIALOG: {
          if("layout/fragment_premium_dialog_0".equals(tag)) {
            // fragment_premium_dialog gets PremiumBinding, which is a different class from
            // PremiumBindingImpl, built for item_premium_upgrade_view_layout.
            return new PremiumBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_premium_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTPROGRESSBARDIALOG: {
          if("layout/fragment_progress_bar_dialog_0".equals(tag)) {
            return new CreateProgressBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_progress_bar_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRATINGDIALOG: {
          if("layout/fragment_rating_dialog_0".equals(tag)) {
            return new FeedbackBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_rating_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTRECORDERTAB: {
          if("layout/fragment_recorder_tab_0".equals(tag)) {
            return new RecorderTabBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_recorder_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTREQUIREDPASSWORD: {
          if("layout/fragment_required_password_0".equals(tag)) {
            // fragment_required_password is bound with PasswordDialogBindingImpl, while
            // fragment_dialog_password uses ChangePasswordBinding.
            return new PasswordDialogBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for fragment_required_password is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSETTING: {
          if("layout/fragment_setting_0".equals(tag)) {
            return new SettingBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_setting is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTSPECIALOFFERDIALOG: {
          if("layout/fragment_special_offer_dialog_0".equals(tag)) {
            return new SpecialOfferBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_special_offer_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTTRANSCRIPTIONBOTTOMSHEET: {
          if("layout/fragment_transcription_bottom_sheet_0".equals(tag)) {
            return new TranscriptionBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_transcription_bottom_sheet is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICERECORDER: {
          if("layout/fragment_voice_recorder_0".equals(tag)) {
            return new VoiceRecorderBinding2(view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_recorder is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICERECORDERDIALOG: {
          if("layout/fragment_voice_recorder_dialog_0".equals(tag)) {
            return new VoiceControlBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_recorder_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_FRAGMENTVOICETAB: {
          if("layout/fragment_voice_tab_0".equals(tag)) {
            // fragment_voice_tab is bound with VoiceBottomBinding.
            return new VoiceBottomBinding(view);
          }
          throw new IllegalArgumentException("The tag for fragment_voice_tab is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMBARLAYOUT: {
          if("layout/item_bottom_bar_layout_0".equals(tag)) {
            // item_bottom_bar_layout gets BottomBarItemBindingImpl. The similarly named
            // item_bottom_bar_view below gets a different class.
            return new BottomBarItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_bar_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMBARVIEW: {
          if("layout/item_bottom_bar_view_0".equals(tag)) {
            // ItemBottomBarViewBinding is imported from the databinding subpackage of this class's
            // own package, unlike the app.databinding imports.
            return new ItemBottomBarViewBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_bar_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMBOTTOMSHEETLAYOUT: {
          if("layout/item_bottom_sheet_layout_0".equals(tag)) {
            // This is the only binding written with its full package name, app.databinding2, and
            // it has no import. A name clash with another IntroPageBinding would therefore not
            // affect this line.
            return new app.databinding2.IntroPageBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_bottom_sheet_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPICKERLAYOUT: {
          if("layout/item_color_picker_layout_0".equals(tag)) {
            // item_color_picker_layout gets SelectableItemBinding, while the neighbouring
            // item_color_picker_view gets ListBinding2.
            return new SelectableItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMCOLORPICKERVIEW: {
          if("layout/item_color_picker_view_0".equals(tag)) {
            return new ListBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_color_picker_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMFORMATPICKERLAYOUT: {
          if("layout/item_format_picker_layout_0".equals(tag)) {
            // item_format_picker_layout gets RecorderItemBinding3, which is a different class from
            // RecorderItemBinding, built for item_recorder_item_layout.
            return new RecorderItemBinding3(view);
          }
          throw new IllegalArgumentException("The tag for item_format_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMGIFTVIEW: {
          if("layout/item_gift_view_0".equals(tag)) {
            return new GiftBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_gift_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINBOXMENUITEMLAYOUT: {
          if("layout/item_inbox_menu_item_layout_0".equals(tag)) {
            return new ImageItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_inbox_menu_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMINTROVIEW: {
          if("layout/item_intro_view_0".equals(tag)) {
            return new BannerBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_intro_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMLANGUAGELAYOUT: {
          if("layout/item_language_layout_0".equals(tag)) {
            return new LanguageItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_language_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMPOLICYTERMS: {
          if("layout/item_premium_policy_terms_0".equals(tag)) {
            return new PremiumPolicyBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_premium_policy_terms is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMREVIEWITEMLAYOUT: {
          if("layout/item_premium_review_item_layout_0".equals(tag)) {
            return new RateItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_premium_review_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMREVIEWVIEWLAYOUT: {
          if("layout/item_premium_review_view_layout_0".equals(tag)) {
            return new PremiumFragmentBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_premium_review_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMUPGRADEITEMLAYOUT: {
          if("layout/item_premium_upgrade_item_layout_0".equals(tag)) {
            // item_premium_upgrade_item_layout gets PremiumItemBinding2. PremiumItemBinding,
            // without the suffix, is built for item_setting_item_view further down.
            return new PremiumItemBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_premium_upgrade_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMPREMIUMUPGRADEVIEWLAYOUT: {
          if("layout/item_premium_upgrade_view_layout_0".equals(tag)) {
            // item_premium_upgrade_view_layout gets PremiumBindingImpl, distinct from the
            // PremiumBinding built for fragment_premium_dialog.
            return new PremiumBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_premium_upgrade_view_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMRECORDERITEMLAYOUT: {
          if("layout/item_recorder_item_layout_0".equals(tag)) {
            return new RecorderItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_recorder_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSAMPLEPICKERLAYOUT: {
          if("layout/item_sample_picker_layout_0".equals(tag)) {
            return new SampleRateItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_sample_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSEARCHVIEW: {
          if("layout/item_search_view_0".equals(tag)) {
            return new SearchBinding2(view);
          }
          throw new IllegalArgumentException("The tag for item_search_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSETTINGITEMVIEW: {
          if("layout/item_setting_item_view_0".equals(tag)) {
            // item_setting_item_view is bound with PremiumItemBinding.
            return new PremiumItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_setting_item_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSHOWCASECUSTOMVIEW: {
          if("layout/item_showcase_custom_view_0".equals(tag)) {
            return new ExpandableItemBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for item_showcase_custom_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDPICKERLAYOUT: {
          if("layout/item_sound_picker_layout_0".equals(tag)) {
            return new OptionItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_sound_picker_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMSOUNDQUALITYVIEW: {
          if("layout/item_sound_quality_view_0".equals(tag)) {
            return new ItemListBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_sound_quality_view is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMTEXTFORMATMENUVIEW: {
          if("layout/item_text_format_menu_view_0".equals(tag)) {
            return new ItemListFooterBinding(view);
          }
          throw new IllegalArgumentException("The tag for item_text_format_menu_view is invalid. Received: " + tag);
        }
        case  LAYOUT_RECENTNAMEITEMLAYOUT: {
          if("layout/recent_name_item_layout_0".equals(tag)) {
            return new ItemNameBinding(view);
          }
          throw new IllegalArgumentException("The tag for recent_name_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDERHEADERITEMLAYOUT: {
          if("layout/recorder_header_item_layout_0".equals(tag)) {
            return new RecordDateBinding(view);
          }
          throw new IllegalArgumentException("The tag for recorder_header_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_RECORDERITEMLAYOUT: {
          if("layout/recorder_item_layout_0".equals(tag)) {
            // recorder_item_layout gets RecordItemBinding. That is a different class from
            // RecorderItemBinding, which item_recorder_item_layout uses.
            return new RecordItemBinding(view);
          }
          throw new IllegalArgumentException("The tag for recorder_item_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLAYOUTHOMEVIEW: {
          if("layout/tab_layout_home_view_0".equals(tag)) {
            return new CallTabBinding(view);
          }
          throw new IllegalArgumentException("The tag for tab_layout_home_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TABLAYOUTVOICEVIEW: {
          if("layout/tab_layout_voice_view_0".equals(tag)) {
            return new TabBarBindingImpl(view);
          }
          throw new IllegalArgumentException("The tag for tab_layout_voice_view is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARMODIFYFOLDER: {
          if("layout/toolbar_modify_folder_0".equals(tag)) {
            // toolbar_modify_folder is bound with FolderModifyBinding.
            return new FolderModifyBinding(view);
          }
          throw new IllegalArgumentException("The tag for toolbar_modify_folder is invalid. Received: " + tag);
        }
        case  LAYOUT_TOOLBARVOICE: {
          if("layout/toolbar_voice_0".equals(tag)) {
            // toolbar_voice, index 83 and the last case, is bound with VoiceEmptyBinding. With it,
            // every index from 1 to 83 has a case.
            return new VoiceEmptyBinding(view);
          }
          throw new IllegalArgumentException("The tag for toolbar_voice is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when layoutId is not in the table, because every registered index returns or
    // throws inside the switch.
    return null;
  }

  /**
   * Handles a layout whose root is an array of views. An empty array gives null before the table
   * is consulted. For a registered id only the first view's tag is checked, and the method still
   * returns null because no branch here builds a binding from several roots. Each call therefore
   * either throws RuntimeException for an untagged first view or returns null.
   */
  @Override
  public final ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Returning here first means views[0] is read only when at least one element exists, so the
    // index below stays in range.
    if(views.length == 0) {
      return null;
    }
    // Same lookup as in the single-view method; an unregistered id gives 0 and skips the tag check
    // entirely.
    int localizedLayoutId = layoutIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; tags on later views are never read, so a missing
      // tag there raises nothing.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // Every call that does not throw ends here, whether the id is registered or not, so callers
    // always get null from this variant.
    return null;
  }

  /**
   * Turns a root tag "layout/<name>_0" back into the layout id, for the layouts registered above.
   */
  @Override
  public int getLayoutId(String tag) {
    // Null, or any string lacking the "layout/" prefix or the "_0" suffix, gives 0, the value used
    // here for "no layout". The two affixes cannot overlap, because the prefix ends in '/' and the
    // suffix starts with '_'. Any tag that passes therefore has at least 9 characters, and the
    // substring below stays in range.
    if(tag == null || !tag.startsWith("layout/") || !tag.endsWith("_0")) {
      return 0;
    }
    try {
      // Strips the 7 characters of "layout/" and the 2 of "_0". For example,
      // "layout/fragment_folder_0" becomes "fragment_folder", and that public static field of
      // R.layout is read with getInt(null) because it is static. A name with no such field,
      // including the empty name left from "layout/_0", throws NoSuchFieldException. Nothing is
      // cached, so each call repeats the reflective lookup.
      int layoutId = R.layout.class.getField(tag.substring(7, tag.length() - 2)).getInt(null);
      // A field that exists in R.layout but was never put into layoutIds maps to local index 0, so
      // the method reports 0 instead of returning that id. Only the 83 registered layouts can come
      // back as nonzero.
      return layoutIds.get(layoutId) > 0 ? layoutId : 0;
    } catch(ReflectiveOperationException e) {
      return 0;
    }
  }

  // Variable ids are plain ints in this module; no name table was kept.
  @Override
  public String convertBrIdToString(int localId) {
    // This mapper supplies no name for any id, 0 and negatives included, and it does not consult
    // the dependency mappers.
    return null;
  }
}
