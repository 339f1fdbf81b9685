/*
 * Runs the per-activity setup an AppCompat activity needs once its context is available. Each
 * listener is bound to one activity and one selector. Selector 0 installs the AppCompat view
 * factory and hands the delegate its restored state. Any other value casts the activity to one
 * Hilt_ base type and fills its public fields from the application component's providers, guarded
 * by that activity's injected flag so a repeated callback does nothing. Selectors matching no
 * listed case fall to the SyncAndBackupActivity branch, so the selector must match the activity's
 * real type or the cast throws ClassCastException.
 */
package app.core;

import android.content.Context;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.appcompat.app.AppCompatDelegate;

import com.syleto.core.base.activity.Hilt_WebViewActivity;
import com.syleto.core.base.activity.WebViewActivity;
import com.syleto.recorder.ui.call.activity.EditRecorderActivity;
import com.syleto.recorder.ui.call.activity.Hilt_EditRecorderActivity;
import com.syleto.recorder.ui.call.activity.Hilt_RecorderDetailActivity;
import com.syleto.recorder.ui.call.activity.RecorderDetailActivity;
import com.syleto.recorder.ui.folder.activity.FolderDetailActivity;
import com.syleto.recorder.ui.folder.activity.Hilt_FolderDetailActivity;
import com.syleto.recorder.ui.main.activity.AuthActivity;
import com.syleto.recorder.ui.main.activity.ComeBackActivity;
import com.syleto.recorder.ui.main.activity.Hilt_AuthActivity;
import com.syleto.recorder.ui.main.activity.Hilt_ComeBackActivity;
import com.syleto.recorder.ui.main.activity.Hilt_IntroActivity;
import com.syleto.recorder.ui.main.activity.Hilt_MainActivity;
import com.syleto.recorder.ui.main.activity.Hilt_PrivacyActivity;
import com.syleto.recorder.ui.main.activity.Hilt_SplashActivity;
import com.syleto.recorder.ui.main.activity.IntroActivity;
import com.syleto.recorder.ui.main.activity.MainActivity;
import com.syleto.recorder.ui.main.activity.PrivacyActivity;
import com.syleto.recorder.ui.main.activity.SplashActivity;
import com.syleto.recorder.ui.setting.activity.AudioFormatActivity;
import com.syleto.recorder.ui.setting.activity.BackgroundActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_AudioFormatActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_BackgroundActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_HowToUseActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_InputPasscodeActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_LanguageActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_PasswordActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_RecorderSettingActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_SampleRateActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_SoundQualityActivity;
import com.syleto.recorder.ui.setting.activity.Hilt_SyncAndBackupActivity;
import com.syleto.recorder.ui.setting.activity.HowToUseActivity;
import com.syleto.recorder.ui.setting.activity.InputPasscodeActivity;
import com.syleto.recorder.ui.setting.activity.LanguageActivity;
import com.syleto.recorder.ui.setting.activity.PasswordActivity;
import com.syleto.recorder.ui.setting.activity.RecorderSettingActivity;
import com.syleto.recorder.ui.setting.activity.SampleRateActivity;
import com.syleto.recorder.ui.setting.activity.SoundQualityActivity;
import com.syleto.recorder.ui.setting.activity.SyncAndBackupActivity;
import com.syleto.recorder.model.utils.EventLogger;

import app.di.AppComponent;
import app.di.ViewModelComponent;
import app.analytics.SharePrefs;
import functional.AdManager;
import ads.AdConfig;

public final class ActivityInjector implements OnContextAvailableListener {
    /**
     * The activity this listener was built for; each branch casts it to the type its selector
     * implies, so a mismatched pair fails at the cast rather than filling the wrong fields.
     */
    public final AppCompatActivity activity;
    // 0 sets up the AppCompat delegate; every other value injects one activity type
    public final int selector;

    /**
     * Selector and activity are fixed at construction, and nothing here checks that they agree.
     */
    public ActivityInjector(AppCompatActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    /**
     * All work happens synchronously in this callback; nothing is deferred or returned.
     */
    @Override
    public final void onContextAvailable(Context context) {
        // Each non-zero case has the same shape: test and set injected, build the component, cast
        // it to ViewModelComponent, then copy values from its appComponent providers into fields
        // of the concrete activity.
        switch (selector) {
            case 0: {
                // Selector 0 touches no injection state and uses only getDelegate, so it works for
                // any AppCompatActivity without a cast.
                AppCompatActivity activity = this.activity;
                AppCompatDelegate delegate = activity.getDelegate();
                // Installed ahead of the delegate's onCreate, so the inflater factory is in place
                // before the activity inflates any layout.
                delegate.installViewFactory();
                // Takes the bundle saved under the androidx:appcompat key and removes it from the
                // registry; it is null on a fresh start, and a second read also gives null.
                Bundle syncedState = activity.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat");
                delegate.onCreate(syncedState);
                break;
            }
            case 1: {
                // Core-package WebViewActivity; selector 11 serves the recorder package's class
                // with the same simple name.
                Hilt_WebViewActivity hiltActivity = (Hilt_WebViewActivity) this.activity;
                // injected is set before generatedComponent is called, so if building the
                // component or a provider throws, a later callback skips injection instead of
                // retrying it.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // Only sharePrefs is filled for this screen, read straight through the
                    // component chain without a local.
                    Object component = hiltActivity.generatedComponent();
                    ((WebViewActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 2: {
                // Fills sharePrefs and eventTracker, then asks adManagerProvider for a value.
                Hilt_EditRecorderActivity hiltActivity = (Hilt_EditRecorderActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    // The component's type is checked only by the ViewModelComponent cast below.
                    Object component = hiltActivity.generatedComponent();
                    // The concrete subclass holds the injected fields, while the Hilt_ base
                    // carries the injected flag and generatedComponent.
                    EditRecorderActivity target = (EditRecorderActivity) hiltActivity;
                    // The AppComponent is read once into a local and shared by every provider call
                    // in this case.
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                    AdManager adManager = (AdManager) appComponent.adManagerProvider.get();
                }
                break;
            }
            case 3: {
                // RecorderDetailActivity is wired the same way as case 2: sharePrefs,
                // eventTracker, then a call to adManagerProvider.
                Hilt_RecorderDetailActivity hiltActivity = (Hilt_RecorderDetailActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    RecorderDetailActivity target = (RecorderDetailActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                    AdManager adManager = (AdManager) appComponent.adManagerProvider.get();
                }
                break;
            }
            case 4: {
                // FolderDetailActivity is the only target that receives an AdConfig, alongside the
                // sharePrefs and eventTracker that the detail screens also get.
                Hilt_FolderDetailActivity hiltActivity = (Hilt_FolderDetailActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    FolderDetailActivity target = (FolderDetailActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                    // adConfig is filled from adConfigProvider.
                    target.adConfig = (AdConfig) appComponent.adConfigProvider.get();
                }
                break;
            }
            case 5: {
                Hilt_AuthActivity hiltActivity = (Hilt_AuthActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((AuthActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 6: {
                // ComeBackActivity gets sharePrefs and an AdManager but no event logger.
                Hilt_ComeBackActivity hiltActivity = (Hilt_ComeBackActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ComeBackActivity target = (ComeBackActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    // Here the value from adManagerProvider is kept, in adManager.
                    target.adManager = (AdManager) appComponent.adManagerProvider.get();
                }
                break;
            }
            case 7: {
                // Intro, background and language screens (cases 7, 13 and 16) take sharePrefs plus
                // an EventLogger and nothing else.
                Hilt_IntroActivity hiltActivity = (Hilt_IntroActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    IntroActivity target = (IntroActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                }
                break;
            }
            case 8: {
                // MainActivity makes the same three provider calls as cases 2, 3 and 20.
                Hilt_MainActivity hiltActivity = (Hilt_MainActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    MainActivity target = (MainActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                    AdManager adManager = (AdManager) appComponent.adManagerProvider.get();
                }
                break;
            }
            case 9: {
                // The privacy screen gets only sharePrefs, as do cases 1, 5, 10, 11, 12, 14, 15,
                // 17, 18, 19 and the default.
                Hilt_PrivacyActivity hiltActivity = (Hilt_PrivacyActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((PrivacyActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 10: {
                Hilt_SplashActivity hiltActivity = (Hilt_SplashActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((SplashActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 11: {
                // Fully qualified names keep this recorder-package WebViewActivity apart from the
                // core-package one in case 1; each has its own injected flag, and passing the
                // wrong one for a selector throws at this cast.
                com.syleto.recorder.ui.main.activity.Hilt_WebViewActivity hiltActivity = (com.syleto.recorder.ui.main.activity.Hilt_WebViewActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((com.syleto.recorder.ui.main.activity.WebViewActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 12: {
                Hilt_AudioFormatActivity hiltActivity = (Hilt_AudioFormatActivity) this.activity;
                // Each case tests its own activity's flag, so listeners for different activities
                // never affect one another.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((AudioFormatActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 13: {
                // Among the settings screens from 12 onward, only cases 13, 16 and 20 receive an
                // EventLogger.
                Hilt_BackgroundActivity hiltActivity = (Hilt_BackgroundActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    BackgroundActivity target = (BackgroundActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                }
                break;
            }
            case 14: {
                Hilt_HowToUseActivity hiltActivity = (Hilt_HowToUseActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((HowToUseActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 15: {
                Hilt_InputPasscodeActivity hiltActivity = (Hilt_InputPasscodeActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((InputPasscodeActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 16: {
                Hilt_LanguageActivity hiltActivity = (Hilt_LanguageActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    LanguageActivity target = (LanguageActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                }
                break;
            }
            case 17: {
                // PasswordActivity and InputPasscodeActivity (case 15) are separate types with
                // separate flags, each given only sharePrefs.
                Hilt_PasswordActivity hiltActivity = (Hilt_PasswordActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((PasswordActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 18: {
                // RecorderSettingActivity receives only sharePrefs, unlike cases 13, 16 and 20 in
                // the same group.
                Hilt_RecorderSettingActivity hiltActivity = (Hilt_RecorderSettingActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((RecorderSettingActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 19: {
                Hilt_SampleRateActivity hiltActivity = (Hilt_SampleRateActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((SampleRateActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
                break;
            }
            case 20: {
                // The only settings case that also calls adManagerProvider, matching cases 2, 3
                // and 8.
                Hilt_SoundQualityActivity hiltActivity = (Hilt_SoundQualityActivity) this.activity;
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    SoundQualityActivity target = (SoundQualityActivity) hiltActivity;
                    AppComponent appComponent = ((ViewModelComponent) component).appComponent;
                    target.sharePrefs = (SharePrefs) appComponent.sharePrefsProvider.get();
                    target.eventTracker = (EventLogger) appComponent.eventTrackerProvider.get();
                    AdManager adManager = (AdManager) appComponent.adManagerProvider.get();
                }
                break;
            }
            // Reached for 21 and for any other unlisted selector, negatives included; only a
            // SyncAndBackupActivity gets past the cast.
            default: {
                Hilt_SyncAndBackupActivity hiltActivity = (Hilt_SyncAndBackupActivity) this.activity;
                // Same guard as the other cases: once the flag is set, repeated callbacks leave
                // the fields as they are.
                if (!hiltActivity.injected) {
                    hiltActivity.injected = true;
                    Object component = hiltActivity.generatedComponent();
                    ((SyncAndBackupActivity) hiltActivity).sharePrefs = (SharePrefs) ((ViewModelComponent) component).appComponent.sharePrefsProvider.get();
                }
            }
        }
    }
}
