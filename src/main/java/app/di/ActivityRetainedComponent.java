package app.di;

public final class ActivityRetainedComponent implements retained.Builder, dagger.hilt.android.internal.managers.a_2, dagger.hilt.android.internal.managers.f_2, component.InjectionComponent {
    public final ActivityRetainedComponent selfComponent = this;
    public final AppComponent appComponent;
    public inject.InstanceProvider retainedProvider;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // The provider is wrapped once per component, so each component keeps its own
        // retainedProvider.
        this.retainedProvider = scoping.SingleInstance.of(new ActivityRetainedProvider());
    }
}
