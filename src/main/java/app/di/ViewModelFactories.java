/*
 * View-model injection scope that owns one ViewModelProvider per known view model and exposes them
 * as a map keyed by view model class. The constructor gives each provider this object, the
 * AppComponent and a fixed index. The map method pairs the providers, in array order, with
 * ViewModelComponent.VIEW_MODEL_NAMES, so an index, a name position and a ViewModelProvider case
 * must all agree. A new instance is made each time ViewModelComponent builds its factory, while
 * every dependency comes from the one AppComponent.
 */
package app.di;

import androidx.lifecycle.SavedStateHandle;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.LazyClassKeyMap;

/**
 * The view model component, and its own builder: the saved state handle and lifecycle are not
 * kept. Holds one ViewModelProvider per view model. All of them share this object and the same
 * AppComponent.
 */
public final class ViewModelFactories implements ViewModelComponentBuilder, dagger.hilt.android.components.ViewModelComponent, HiltViewModelFactory.ViewModelFactoriesEntryPoint, GeneratedComponent {
    /**
     * The same AppComponent each provider was given; ViewModelProvider also reaches it through
     * this field when it sets fields after construction.
     */
    public final AppComponent appComponent;
    /**
     * These providers are plain, not DoubleCheck-wrapped, so every get on one builds a new view
     * model.
     */
    public ViewModelProvider appDialogViewModelProvider;
    public ViewModelProvider audioFormatViewModelProvider;
    public ViewModelProvider authViewModelProvider;
    public ViewModelProvider backgroundViewModelProvider;
    public ViewModelProvider basePremiumViewModelProvider;
    public ViewModelProvider baseViewModelProvider;
    public ViewModelProvider callRecorderViewModelProvider;
    public ViewModelProvider editRecorderBottomSheetViewModelProvider;
    /**
     * callEditRecorder and voiceEditRecorder wrap two classes with the same simple name; the
     * prefixes tell the call and voice packages apart.
     */
    public ViewModelProvider callEditRecorderViewModelProvider;
    public ViewModelProvider voiceEditRecorderViewModelProvider;
    public ViewModelProvider firstYearDiscountViewModelProvider;
    public ViewModelProvider folderDetailViewModelProvider;
    public ViewModelProvider folderSearchViewModelProvider;
    public ViewModelProvider folderViewModelProvider;
    public ViewModelProvider telneFenViewModelProvider;
    public ViewModelProvider introViewModelProvider;
    public ViewModelProvider languageViewModelProvider;
    public ViewModelProvider mainViewModelProvider;
    public ViewModelProvider modifyFolderViewModelProvider;
    public ViewModelProvider noteViewModelProvider;
    public ViewModelProvider passwordViewModelProvider;
    public ViewModelProvider premiumViewModelProvider;
    public ViewModelProvider recorderDetailViewModelProvider;
    public ViewModelProvider recorderSearchViewModelProvider;
    public ViewModelProvider recorderSettingViewModelProvider;
    public ViewModelProvider recorderTabViewModelProvider;
    public ViewModelProvider sampleRateViewModelProvider;
    public ViewModelProvider settingViewModelProvider;
    public ViewModelProvider soundQualityViewModelProvider;
    public ViewModelProvider specialOfferViewModelProvider;
    public ViewModelProvider syncAndBackupViewModelProvider;
    public ViewModelProvider transcriptionViewModelProvider;
    public ViewModelProvider voiceRecorderViewModelProvider;
    public ViewModelProvider voiceViewModelProvider;

    public ViewModelFactories(AppComponent appComponent, ActivityRetainedComponent activityRetainedComponent) {
        this.appComponent = appComponent;
        // Indexes run 0 to 33 in field order, one per provider. Index 8 is the call
        // EditRecorderViewModel and 9 the voice one, matching VIEW_MODEL_NAMES[8] and [9].
        this.appDialogViewModelProvider = new ViewModelProvider(appComponent, this, 0);
        this.audioFormatViewModelProvider = new ViewModelProvider(appComponent, this, 1);
        this.authViewModelProvider = new ViewModelProvider(appComponent, this, 2);
        this.backgroundViewModelProvider = new ViewModelProvider(appComponent, this, 3);
        this.basePremiumViewModelProvider = new ViewModelProvider(appComponent, this, 4);
        this.baseViewModelProvider = new ViewModelProvider(appComponent, this, 5);
        this.callRecorderViewModelProvider = new ViewModelProvider(appComponent, this, 6);
        this.editRecorderBottomSheetViewModelProvider = new ViewModelProvider(appComponent, this, 7);
        this.callEditRecorderViewModelProvider = new ViewModelProvider(appComponent, this, 8);
        this.voiceEditRecorderViewModelProvider = new ViewModelProvider(appComponent, this, 9);
        this.firstYearDiscountViewModelProvider = new ViewModelProvider(appComponent, this, 10);
        this.folderDetailViewModelProvider = new ViewModelProvider(appComponent, this, 11);
        this.folderSearchViewModelProvider = new ViewModelProvider(appComponent, this, 12);
        this.folderViewModelProvider = new ViewModelProvider(appComponent, this, 13);
        this.telneFenViewModelProvider = new ViewModelProvider(appComponent, this, 14);
        this.introViewModelProvider = new ViewModelProvider(appComponent, this, 15);
        this.languageViewModelProvider = new ViewModelProvider(appComponent, this, 16);
        this.mainViewModelProvider = new ViewModelProvider(appComponent, this, 17);
        this.modifyFolderViewModelProvider = new ViewModelProvider(appComponent, this, 18);
        this.noteViewModelProvider = new ViewModelProvider(appComponent, this, 19);
        this.passwordViewModelProvider = new ViewModelProvider(appComponent, this, 20);
        this.premiumViewModelProvider = new ViewModelProvider(appComponent, this, 21);
        this.recorderDetailViewModelProvider = new ViewModelProvider(appComponent, this, 22);
        this.recorderSearchViewModelProvider = new ViewModelProvider(appComponent, this, 23);
        this.recorderSettingViewModelProvider = new ViewModelProvider(appComponent, this, 24);
        this.recorderTabViewModelProvider = new ViewModelProvider(appComponent, this, 25);
        this.sampleRateViewModelProvider = new ViewModelProvider(appComponent, this, 26);
        this.settingViewModelProvider = new ViewModelProvider(appComponent, this, 27);
        this.soundQualityViewModelProvider = new ViewModelProvider(appComponent, this, 28);
        this.specialOfferViewModelProvider = new ViewModelProvider(appComponent, this, 29);
        this.syncAndBackupViewModelProvider = new ViewModelProvider(appComponent, this, 30);
        this.transcriptionViewModelProvider = new ViewModelProvider(appComponent, this, 31);
        this.voiceRecorderViewModelProvider = new ViewModelProvider(appComponent, this, 32);
        // The last index, 33, is also the highest case ViewModelProvider handles. A higher one
        // would throw AssertionError on get, not here.
        this.voiceViewModelProvider = new ViewModelProvider(appComponent, this, 33);
    }

    /**
     * The saved state handle is dropped, and ViewModelProvider never reads one, so no view model
     * built here receives it.
     */
    @Override
    public final ViewModelComponentBuilder savedStateHandle(SavedStateHandle savedStateHandle) {
        return this;
    }

    @Override
    public final ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
        return this;
    }

    @Override
    public final ViewModelFactories build() {
        // Build returns this same object, so the builder calls and the built component are one
        // instance.
        return this;
    }

    /**
     * Keyed by the names of ViewModelComponent.VIEW_MODEL_NAMES, in the same order as the indexes.
     */
    @Override
    public final Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap() {
        // The array must list the providers in the exact order of VIEW_MODEL_NAMES; swapping two
        // entries would hand out the wrong view model for a class. It is rebuilt from the fields
        // on each call.
        ViewModelProvider[] providers = {appDialogViewModelProvider, audioFormatViewModelProvider, authViewModelProvider, backgroundViewModelProvider, basePremiumViewModelProvider, baseViewModelProvider, callRecorderViewModelProvider, editRecorderBottomSheetViewModelProvider, callEditRecorderViewModelProvider, voiceEditRecorderViewModelProvider, firstYearDiscountViewModelProvider, folderDetailViewModelProvider, folderSearchViewModelProvider, folderViewModelProvider, telneFenViewModelProvider, introViewModelProvider, languageViewModelProvider, mainViewModelProvider, modifyFolderViewModelProvider, noteViewModelProvider, passwordViewModelProvider, premiumViewModelProvider, recorderDetailViewModelProvider, recorderSearchViewModelProvider, recorderSettingViewModelProvider, recorderTabViewModelProvider, sampleRateViewModelProvider, settingViewModelProvider, soundQualityViewModelProvider, specialOfferViewModelProvider, syncAndBackupViewModelProvider, transcriptionViewModelProvider, voiceRecorderViewModelProvider, voiceViewModelProvider};
        Map<String, javax.inject.Provider<androidx.lifecycle.ViewModel>> map = new HashMap<>();
        // The loop bound comes from the array's 34 entries. One provider more than there are names
        // would throw ArrayIndexOutOfBoundsException, and one fewer would leave the last name
        // without a provider.
        for (int i = 0; i < providers.length; i++) {
            // At i = 17, MainViewModel's name maps to mainViewModelProvider, whose index is also
            // 17.
            map.put(ViewModelComponent.VIEW_MODEL_NAMES[i], providers[i]);
        }
        // Wrapped as in getViewModelKeys, so both maps share their keys and lookups go by class
        // name.
        return LazyClassKeyMap.of(map);
    }

    @Override
    public final Map<Class<?>, Object> getHiltViewModelAssistedMap() {
        // Empty: no view model here is built through an assisted factory, only through the
        // provider map above.
        return Collections.emptyMap();
    }
}
