package app.di;

import com.google.android.gms.internal.ads.tj;
import com.syleto.recorder.model.broadcast.Notification9h00Receiver;

/**
 * Owns the provider for every app-wide dependency. Services, view models and child components all
 * read from these fields.
 */
public final class AppComponent implements AppInjector, com.syleto.recorder.model.broadcast.NotificationReceiverInjector, application.ApplicationInjector, dagger.hilt.android.internal.managers.d_2, dagger.hilt.android.internal.managers.i_2, component.InjectionComponent {
    public final AppComponent selfComponent = this;
    public final tj adsHolder;
    public inject.InstanceProvider notificationHelperProvider;
    public inject.InstanceProvider gsonProvider;
    public inject.InstanceProvider sharePrefsProvider;
    public inject.InstanceProvider alarmProvider;
    public inject.InstanceProvider billingProvider;
    public inject.InstanceProvider eventTrackerProvider;
    public inject.InstanceProvider analyticsProvider;
    public inject.InstanceProvider audioProvider;
    public inject.InstanceProvider storageProvider;
    public inject.InstanceProvider baseRepositoryProvider;
    public inject.InstanceProvider recordingRepositoryProvider;
    public inject.InstanceProvider networkProvider;
    public inject.InstanceProvider recorderRepositoryProvider;
    public inject.InstanceProvider premiumProvider;
    public inject.InstanceProvider folderRepositoryProvider;

    /**
     * Each DependencyProvider receives this while the fields assigned after it are still null. A
     * provider read during this constructor would see those later fields unset.
     */
    public AppComponent(tj adsHolder) {
        this.adsHolder = adsHolder;
        // The index given to DependencyProvider is paired with each field by hand and does not
        // follow field order. For example, sharePrefs is 0 and recorderRepository is 10. When
        // moving a line, keep its index with it.
        this.notificationHelperProvider = scoping.SingleInstance.of(new DependencyProvider(this, 1));
        this.gsonProvider = scoping.SingleInstance.of(new DependencyProvider(this, 2));
        this.sharePrefsProvider = scoping.SingleInstance.of(new DependencyProvider(this, 0));
        this.alarmProvider = scoping.SingleInstance.of(new DependencyProvider(this, 4));
        this.billingProvider = scoping.SingleInstance.of(new DependencyProvider(this, 5));
        this.eventTrackerProvider = scoping.SingleInstance.of(new DependencyProvider(this, 7));
        this.analyticsProvider = scoping.SingleInstance.of(new DependencyProvider(this, 6));
        this.audioProvider = scoping.SingleInstance.of(new DependencyProvider(this, 3));
        this.storageProvider = scoping.SingleInstance.of(new DependencyProvider(this, 8));
        this.baseRepositoryProvider = scoping.SingleInstance.of(new DependencyProvider(this, 9));
        this.recordingRepositoryProvider = scoping.SingleInstance.of(new DependencyProvider(this, 12));
        this.networkProvider = scoping.SingleInstance.of(new DependencyProvider(this, 11));
        this.recorderRepositoryProvider = scoping.SingleInstance.of(new DependencyProvider(this, 10));
        this.premiumProvider = scoping.SingleInstance.of(new DependencyProvider(this, 14));
        this.folderRepositoryProvider = scoping.SingleInstance.of(new DependencyProvider(this, 13));
    }

    /**
     * Nothing is set on the receiver. The method only meets the injector interface.
     */
    @Override
    public final void injectNotification9h00Receiver(Notification9h00Receiver notification9h00Receiver) {
    }
}
