package app.di;

import view.ViewComponent;

import voice.ViewListener;
import voice.VoiceObserver;

/**
 * One object implements all the listed injector, handler, provider, callback and observer
 * interfaces. Every one of them reuses the same app and view model components that were given at
 * construction.
 */
public final class FragmentComponent implements activity.ActivityInjector, host.ActivityProvider, dialog.DialogInjector, view.ViewInjector, view.ViewHandler, view.ViewProvider, view.ViewCallback, view.ViewObserver, ViewComponent, folder.FolderInjector, folder.FolderHandler, folder.FolderProvider, dialogs.DialogsInjector, dialogs.DialogsHandler, dialogs.DialogsProvider, premium.PremiumInjector, premium.PremiumHandler, premium.PremiumProvider, password.PasswordInjector, password.PasswordHandler, password.PasswordProvider, password.PasswordCallback, password.PasswordObserver, voice.VoiceInjector, voice.VoiceHandler, voice.VoiceProvider, ViewListener, VoiceObserver, lifecycle.FragmentInjector, component.InjectionComponent {
    public final AppComponent appComponent;
    public final ViewModelComponent viewModelComponent;

    public FragmentComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent, ViewModelComponent viewModelComponent) {
        this.appComponent = appComponent;
        this.viewModelComponent = viewModelComponent;
    }
}
