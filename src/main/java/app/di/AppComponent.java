/*
 * Application-wide injection root: it owns one lazily built, cached instance of each shared
 * dependency and passes itself down to the retained and service scopes. The constructor wraps a
 * DependencyProvider for each field in DoubleCheck. The first get on a field builds the value, and
 * later calls return that same object. App, the services and the view model providers all read
 * these public fields directly. Nothing is built during construction; each value waits for its
 * first get.
 */
package app.di;

import com.google.gson.Gson;
import com.syleto.recorder.App;
import com.syleto.recorder.model.broadcast.Notification9h00Receiver;
import com.syleto.recorder.model.utils.EventLogger;

import java.util.Collections;
import java.util.Set;

import app.analytics.SharePrefs;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;
import functional.AdManager;

public final class AppComponent implements com.syleto.recorder.model.broadcast.NotificationReceiverInjector, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint, ServiceComponentManager.ServiceComponentBuilderEntryPoint, FragmentGetContextFix.FragmentGetContextFixEntryPoint, GeneratedComponent {
    public final AppComponent selfComponent = this;
    public final ApplicationContextModule appContextModule;
    public Provider sharedPreferencesProvider;
    public Provider gsonProvider;
    public Provider sharePrefsProvider;
    public Provider interstitialAdProvider;
    public Provider rewardAdProvider;
    public Provider eventTrackerProvider;
    public Provider openAdProvider;
    public Provider adManagerProvider;
    public Provider adConfigProvider;
    public Provider baseRepositoryProvider;
    public Provider appDatabaseProvider;
    public Provider recorderDaoProvider;
    public Provider recorderRepositoryProvider;
    public Provider folderDaoProvider;
    public Provider folderRepositoryProvider;

    public AppComponent(ApplicationContextModule appContextModule) {
        this.appContextModule = appContextModule;
        // Each DependencyProvider gets a distinct integer, and the fifteen indexes run 0 through
        // 14 with none repeated. Assignment order is not index order: sharePrefsProvider, assigned
        // third, gets 0, and adManagerProvider gets 3. Keep every index unique when adding a
        // field.
        this.sharedPreferencesProvider = DoubleCheck.provider(new DependencyProvider(this, 1));
        this.gsonProvider = DoubleCheck.provider(new DependencyProvider(this, 2));
        this.sharePrefsProvider = DoubleCheck.provider(new DependencyProvider(this, 0));
        this.interstitialAdProvider = DoubleCheck.provider(new DependencyProvider(this, 4));
        this.rewardAdProvider = DoubleCheck.provider(new DependencyProvider(this, 5));
        this.eventTrackerProvider = DoubleCheck.provider(new DependencyProvider(this, 7));
        this.openAdProvider = DoubleCheck.provider(new DependencyProvider(this, 6));
        this.adManagerProvider = DoubleCheck.provider(new DependencyProvider(this, 3));
        this.adConfigProvider = DoubleCheck.provider(new DependencyProvider(this, 8));
        this.baseRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 9));
        this.appDatabaseProvider = DoubleCheck.provider(new DependencyProvider(this, 12));
        this.recorderDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 11));
        this.recorderRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 10));
        this.folderDaoProvider = DoubleCheck.provider(new DependencyProvider(this, 14));
        this.folderRepositoryProvider = DoubleCheck.provider(new DependencyProvider(this, 13));
    }

    /**
     * Sets App's injected fields and the preferences AbstractApplication reads in onCreate.
     */
    public final void injectApp(App app) {
        // Each get returns the cached instance, so the app holds the same objects the services and
        // view models are later given.
        app.setSharePrefs((SharePrefs) sharePrefsProvider.get());
        app.adManager = (AdManager) adManagerProvider.get();
        app.eventTracker = (EventLogger) eventTrackerProvider.get();
        app.gson = (Gson) gsonProvider.get();
    }

    @Override
    public final ActivityRetainedComponentBuilder retainedComponentBuilder() {
        // Returns a new retained component per call; each one has its own cached lifecycle but
        // shares these app-wide providers.
        return new ActivityRetainedComponent(this);
    }

    @Override
    public final ServiceComponentBuilder serviceComponentBuilder() {
        // Likewise a new service builder per call, bound to this component.
        return new ServiceComponent(this);
    }

    @Override
    public final Set<Boolean> getDisableFragmentGetContextFix() {
        // An empty set, so this component contributes no value for the fragment context flag.
        return Collections.emptySet();
    }

    @Override
    public final void injectNotification9h00Receiver(Notification9h00Receiver notification9h00Receiver) {
    }
}
