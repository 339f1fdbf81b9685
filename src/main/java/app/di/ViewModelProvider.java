/*
 * Builds one view model per get call, choosing the class by the index fixed at construction. Every
 * case starts from the Navigator cast out of AppComponent.baseRepositoryProvider. Some cases add
 * folder or recorder repositories as constructor arguments, and some set SharePrefs, EventLogger
 * or Gson on a public field after construction. Each call returns a fresh view model, while the
 * dependencies are the AppComponent's cached instances, so all view models share the same
 * repositories and preferences. Indexes 0 to 33 line up with ViewModelComponent.VIEW_MODEL_NAMES.
 */
package app.di;

import com.syleto.core.base.viewmodel.BaseViewModel;
import com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel;
import com.syleto.recorder.model.database.repository.FolderRepository;
import com.syleto.recorder.model.database.repository.RecorderRepository;
import com.syleto.recorder.model.utils.EventLogger;
import com.syleto.recorder.ui.base.viewmodel.BasePremiumViewModel;
import com.syleto.recorder.ui.call.viewmodel.CallRecorderViewModel;
import com.syleto.recorder.ui.call.viewmodel.EditRecorderBottomSheetViewModel;
import com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel;
import com.syleto.recorder.ui.call.viewmodel.NoteViewModel;
import com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel;
import com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel;
import com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel;
import com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel;
import com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel;
import com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel;
import com.syleto.recorder.ui.folder.viewmodel.FolderViewModel;
import com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel;
import com.syleto.recorder.ui.main.viewmodel.AppDialogViewModel;
import com.syleto.recorder.ui.main.viewmodel.AuthViewModel;
import com.syleto.recorder.ui.main.viewmodel.IntroViewModel;
import com.syleto.recorder.ui.main.viewmodel.MainViewModel;
import com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel;
import com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel;
import com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel;
import com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel;
import com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel;
import com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel;
import com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel;
import com.syleto.recorder.ui.setting.viewmodel.RecorderSettingViewModel;
import com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel;
import com.syleto.recorder.ui.setting.viewmodel.SettingViewModel;
import com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel;
import com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel;
import com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel;
import com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel;

import elvenex.Navigator;
import app.analytics.SharePrefs;

public final class ViewModelProvider implements javax.inject.Provider<androidx.lifecycle.ViewModel> {
    public final AppComponent appComponent;
    /**
     * The owning ViewModelFactories. Its appComponent is the same object as appComponent here,
     * because ViewModelFactories passes its own to each provider.
     */
    public final ViewModelFactories viewModelComponent;
    /**
     * Selects the switch case; set from 0 to 33 by ViewModelFactories and fixed for the provider's
     * life.
     */
    public final int index;

    public ViewModelProvider(AppComponent appComponent, ViewModelFactories viewModelComponent, int i) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
        this.index = i;
    }

    /**
     * Any exception from a dependency's first build passes straight through this call; nothing is
     * caught.
     */
    @Override
    public final androidx.lifecycle.ViewModel get() {
        ViewModelFactories viewModelComponent = this.viewModelComponent;
        AppComponent appComponent = this.appComponent;
        int index = this.index;
        // Each of the 34 cases returns, so none falls through to the next.
        switch (index) {
            case 0:
                // Navigator-only view models take the cached shared object as their sole
                // constructor argument. Cases 2 to 6, 14, 15, 24 and 30 to 32 have the same form.
                return new AppDialogViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 1:
                {
                    // Field injection comes after the constructor, so AudioFormatViewModel's
                    // constructor cannot see the injected SharePrefs.
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    AudioFormatViewModel model = new AudioFormatViewModel(navigator);
                    // Reached through viewModelComponent.appComponent, which is the same
                    // AppComponent, so this is the shared cached SharePrefs.
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 2:
                return new AuthViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 3:
                return new BackgroundViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 4:
                return new BasePremiumViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 5:
                return new BaseViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 6:
                return new CallRecorderViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 7:
                // Arguments are evaluated left to right, so a first-time navigator is built before
                // the recorder repository.
                return new EditRecorderBottomSheetViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (RecorderRepository) appComponent.recorderRepositoryProvider.get());
            case 8:
                {
                    // The call-package EditRecorderViewModel, imported by simple name. It takes
                    // both objects in its constructor, then gets SharePrefs as a field.
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    RecorderRepository recorderRepository = (RecorderRepository) appComponent.recorderRepositoryProvider.get();
                    EditRecorderViewModel model = new EditRecorderViewModel(navigator, recorderRepository);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 9:
                // The voice-package EditRecorderViewModel, named in full because the call one
                // holds the simple name. Its arguments are the navigator, the folder repository,
                // then the recorder repository.
                return new com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (FolderRepository) appComponent.folderRepositoryProvider.get(), (RecorderRepository) appComponent.recorderRepositoryProvider.get());
            case 10:
                {
                    // Promotional view models here and at 21 and 29 get the EventLogger set after
                    // construction rather than SharePrefs.
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    FirstYearDiscountViewModel model = new FirstYearDiscountViewModel(navigator);
                    model.eventTracker = (EventLogger) viewModelComponent.appComponent.eventTrackerProvider.get();
                    return model;
                }
            case 11:
                // FolderDetailViewModel takes the recorder repository, not the folder one.
                // FolderSearch, Folder and ModifyFolder, at 12, 13 and 18, take the folder
                // repository.
                return new FolderDetailViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (RecorderRepository) appComponent.recorderRepositoryProvider.get());
            case 12:
                return new FolderSearchViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (FolderRepository) appComponent.folderRepositoryProvider.get());
            case 13:
                return new FolderViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (FolderRepository) appComponent.folderRepositoryProvider.get());
            case 14:
                return new TelneFenViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 15:
                return new IntroViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 16:
                {
                    // Same pattern as index 1: the navigator goes to the constructor, then
                    // SharePrefs is set on a field. Indexes 20 and 26 to 28 match exactly, and 25
                    // also adds the recorder repository.
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    LanguageViewModel model = new LanguageViewModel(navigator);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 17:
                // MainViewModel gets the recorder repository as its second argument, like
                // NoteViewModel at 19.
                return new MainViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (RecorderRepository) appComponent.recorderRepositoryProvider.get());
            case 18:
                return new ModifyFolderViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (FolderRepository) appComponent.folderRepositoryProvider.get());
            case 19:
                return new NoteViewModel((Navigator) appComponent.baseRepositoryProvider.get(), (RecorderRepository) appComponent.recorderRepositoryProvider.get());
            case 20:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    PasswordViewModel model = new PasswordViewModel(navigator);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 21:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    // PremiumViewModel's constructor runs before eventTracker is assigned, so it
                    // cannot use the injected logger.
                    PremiumViewModel model = new PremiumViewModel(navigator);
                    model.eventTracker = (EventLogger) viewModelComponent.appComponent.eventTrackerProvider.get();
                    return model;
                }
            case 22:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    RecorderRepository recorderRepository = (RecorderRepository) appComponent.recorderRepositoryProvider.get();
                    // RecorderDetailViewModel is the only case that sets Gson, after taking the
                    // recorder repository in its constructor.
                    RecorderDetailViewModel model = new RecorderDetailViewModel(navigator, recorderRepository);
                    // The app-wide cached Gson, the same one injectApp gives App.
                    model.gson = (com.google.gson.Gson) viewModelComponent.appComponent.gsonProvider.get();
                    return model;
                }
            case 23:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    RecorderRepository recorderRepository = (RecorderRepository) appComponent.recorderRepositoryProvider.get();
                    RecorderSearchViewModel model = new RecorderSearchViewModel(navigator, recorderRepository);
                    SharePrefs sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 24:
                // RecorderSettingViewModel gets only the navigator, unlike most setting view
                // models, which also receive SharePrefs.
                return new RecorderSettingViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 25:
                {
                    // RecorderTabViewModel takes the navigator and recorder repository, then
                    // SharePrefs on a field, the same mix as index 8.
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    RecorderRepository recorderRepository = (RecorderRepository) appComponent.recorderRepositoryProvider.get();
                    RecorderTabViewModel model = new RecorderTabViewModel(navigator, recorderRepository);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 26:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    SampleRateViewModel model = new SampleRateViewModel(navigator);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 27:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    SettingViewModel model = new SettingViewModel(navigator);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 28:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    SoundQualityViewModel model = new SoundQualityViewModel(navigator);
                    model.sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            case 29:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    SpecialOfferViewModel model = new SpecialOfferViewModel(navigator);
                    model.eventTracker = (EventLogger) viewModelComponent.appComponent.eventTrackerProvider.get();
                    return model;
                }
            case 30:
                // SyncAndBackupViewModel takes only the navigator, with no repository or
                // preferences, unlike the backup service.
                return new SyncAndBackupViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 31:
                return new TranscriptionViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 32:
                return new VoiceRecorderViewModel((Navigator) appComponent.baseRepositoryProvider.get());
            case 33:
                {
                    Navigator navigator = (Navigator) appComponent.baseRepositoryProvider.get();
                    RecorderRepository recorderRepository = (RecorderRepository) appComponent.recorderRepositoryProvider.get();
                    VoiceViewModel model = new VoiceViewModel(navigator, recorderRepository);
                    SharePrefs sharePrefs = (SharePrefs) viewModelComponent.appComponent.sharePrefsProvider.get();
                    return model;
                }
            default:
                // Reached only when the index is outside 0 to 33. The error carries the index as
                // its message, as in AssertionError(34).
                throw new AssertionError(index);
        }
    }
}
