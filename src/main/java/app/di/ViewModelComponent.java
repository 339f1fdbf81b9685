/*
 * Activity-scope injection linking an activity to the fragment, view and view model layers below
 * it. Fragment builders it hands out point back to this object and its retained component, so
 * fragments reach view models through here. The view model factory pairs a set of known view model
 * class names with a new ViewModelFactories that holds one provider per name. VIEW_MODEL_NAMES is
 * the shared key list both of those maps are built from.
 */
package app.di;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

/**
 * The activity component, and its own builder: the activity is not kept, build returns this.
 */
public final class ViewModelComponent implements ActivityComponentBuilder, dagger.hilt.android.components.ActivityComponent, FragmentComponentManager.FragmentComponentBuilderEntryPoint, ViewComponentManager.ViewComponentBuilderEntryPoint, DefaultViewModelFactories.ActivityEntryPoint, GeneratedComponent {
    public final ViewModelComponent selfComponent = this;
    public final AppComponent appComponent;
    public final ActivityRetainedComponent activityRetainedComponent;

    /**
     * Thirty-four fully qualified names at positions 0 to 33. Each position must match the index
     * ViewModelFactories gives its provider and the case ViewModelProvider builds for it. Full
     * names keep the call and voice EditRecorderViewModel classes, at 8 and 9, apart.
     */
    public static final String[] VIEW_MODEL_NAMES = {"com.syleto.recorder.ui.main.viewmodel.AppDialogViewModel", "com.syleto.recorder.ui.setting.viewmodel.AudioFormatViewModel", "com.syleto.recorder.ui.main.viewmodel.AuthViewModel", "com.syleto.recorder.ui.setting.viewmodel.BackgroundViewModel", "com.syleto.recorder.ui.base.viewmodel.BasePremiumViewModel", "com.syleto.core.base.viewmodel.BaseViewModel", "com.syleto.recorder.ui.call.viewmodel.CallRecorderViewModel", "com.syleto.recorder.ui.call.viewmodel.EditRecorderBottomSheetViewModel", "com.syleto.recorder.ui.call.viewmodel.EditRecorderViewModel", "com.syleto.recorder.ui.voice.viewmodel.EditRecorderViewModel", "com.syleto.recorder.ui.premium.viewmodel.FirstYearDiscountViewModel", "com.syleto.recorder.ui.folder.viewmodel.FolderDetailViewModel", "com.syleto.recorder.ui.folder.viewmodel.FolderSearchViewModel", "com.syleto.recorder.ui.folder.viewmodel.FolderViewModel", "com.syleto.core.telnefen.ui.viewmodel.TelneFenViewModel", "com.syleto.recorder.ui.main.viewmodel.IntroViewModel", "com.syleto.recorder.ui.setting.viewmodel.LanguageViewModel", "com.syleto.recorder.ui.main.viewmodel.MainViewModel", "com.syleto.recorder.ui.folder.viewmodel.ModifyFolderViewModel", "com.syleto.recorder.ui.call.viewmodel.NoteViewModel", "com.syleto.recorder.ui.setting.viewmodel.PasswordViewModel", "com.syleto.recorder.ui.premium.viewmodel.PremiumViewModel", "com.syleto.recorder.ui.call.viewmodel.RecorderDetailViewModel", "com.syleto.recorder.ui.call.viewmodel.RecorderSearchViewModel", "com.syleto.recorder.ui.setting.viewmodel.RecorderSettingViewModel", "com.syleto.recorder.ui.call.viewmodel.RecorderTabViewModel", "com.syleto.recorder.ui.setting.viewmodel.SampleRateViewModel", "com.syleto.recorder.ui.setting.viewmodel.SettingViewModel", "com.syleto.recorder.ui.setting.viewmodel.SoundQualityViewModel", "com.syleto.recorder.ui.premium.viewmodel.SpecialOfferViewModel", "com.syleto.recorder.ui.setting.viewmodel.SyncAndBackupViewModel", "com.syleto.recorder.ui.call.viewmodel.TranscriptionViewModel", "com.syleto.recorder.ui.voice.viewmodel.VoiceRecorderViewModel", "com.syleto.recorder.ui.voice.viewmodel.VoiceViewModel"};

    public ViewModelComponent(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        this.activityRetainedComponent = activityRetainedComponent;
    }

    @Override
    public final ActivityComponentBuilder activity(Activity activity) {
        return this;
    }

    @Override
    public final ViewModelComponent build() {
        return this;
    }

    @Override
    public final FragmentComponentBuilder fragmentComponentBuilder() {
        // A new fragment component per call, sharing this activity component so its view model
        // factory comes from here.
        return new FragmentComponent(appComponent, activityRetainedComponent, this);
    }

    @Override
    public final ViewComponentBuilder viewComponentBuilder() {
        // A new view component per call, given only the app component.
        return new ViewComponent(appComponent);
    }

    /**
     * Each call builds a new factory over a new view model component. Nothing is cached between
     * calls.
     */
    @Override
    public final DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
        return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelFactories(appComponent, activityRetainedComponent));
    }

    /**
     * Returns the classes this component can build view models for, as a map built anew on each
     * call.
     */
    public final Map<Class<?>, Boolean> getViewModelKeys() {
        Map<String, Boolean> keys = new HashMap<>();
        // Each name maps to true. The names are distinct, so the map holds 34 entries; a repeated
        // name would overwrite the earlier one.
        for (String name : VIEW_MODEL_NAMES) {
            keys.put(name, true);
        }
        // LazyClassKeyMap presents the string-keyed map as one keyed by class, matched through the
        // class name.
        return LazyClassKeyMap.of(keys);
    }
}
