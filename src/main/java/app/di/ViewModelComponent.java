package app.di;

import binding.IncludedLayoutBinding;
import detail.DetailListener;
import settings.PasswordListener;
import settings.SettingsViewListener;
import settings.SoundListener;
import settings.VoiceListener;
import ui.AnimationEndListener;
import ui.UiView;

/**
 * This single object implements every injector, listener and provider interface listed. All of
 * them therefore share the same two parent components.
 */
public final class ViewModelComponent implements adview.AdsInjector, detail.DetailInjector, DetailListener, shared.SharedInjector, ui.CallbackInjector, ui.UiInjector, ui.UiProvider, ui.UiHandler, UiView, AnimationEndListener, ui.UiListener, settings.SettingsInjector, settings.SettingsListener, settings.SettingsHandler, settings.SettingsProvider, settings.SettingsCallback, PasswordListener, settings.ThemeListener, VoiceListener, SoundListener, SettingsViewListener, lifecycle.ViewModelInjector, dagger.hilt.android.internal.managers.h_2, dagger.hilt.android.internal.managers.l_2, component.InjectionComponent {
    /**
     * Refers to this same instance.
     */
    public final ViewModelComponent selfComponent = this;
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    /**
     * Each call builds a new map factory and a new IncludedLayoutBinding. Nothing is cached
     * between calls.
     */
    public final com.google.gson.internal.d_2 viewModelMapFactory() {
        // Entries run in the same order as the case indexes in ViewModelProvider and the fields of
        // ViewModelFactories. Two classes are both named EditRecorderViewModel and differ only by
        // package, so the names must be fully qualified.
        com.google.common.collect.y_2 classNames = com.google.common.collect.y_2.t("com.syleto.recorder.ui.main.viewmodel.AppDialogViewModel", "com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel", "com.syleto.recorder.ui.main.viewmodel.AuthViewModel", "com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel", "com.syleto.recorder.ui.base.viewmodel.BasePremiumViewModel", "com.syleto.core.base.viewmodel.BaseViewModel", new String[]{"com.syleto.recorder.ui.call.viewmodel.CallRecorderViewModel", "com.syleto.recorder.ui.call.viewmodel.EditRecorderBottomSheetViewModel", "com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel", "com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel", "com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel", "com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel", "com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel", "com.syleto.recorder.ui.folder.viewmodel.FolderViewModel", "com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel", "com.syleto.recorder.ui.main.viewmodel.IntroViewModel", "com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel", "com.syleto.recorder.ui.main.viewmodel.MainViewModel", "com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel", "com.syleto.recorder.ui.call.viewmodel.NoteViewModel", "com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel", "com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel", "com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel", "com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel", "com.syleto.recorder.ui.setting.viewmodel.RecorderSettingViewModel", "com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel", "com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel", "com.syleto.recorder.ui.setting.viewmodel.SettingViewModel", "com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel", "com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel", "com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel", "com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel", "com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel", "com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel"});
        // Receives both parent components as they are. A new instance is made for each call.
        IncludedLayoutBinding provider = new IncludedLayoutBinding(appComponent, activityRetainedComponent, 0);
        return new com.google.gson.internal.d_2(classNames, 2, provider);
    }
}
