package app.di;

/**
 * Stores only the app component and creates nothing of its own.
 */
public final class ServiceComponent implements services.ServiceComponentBuilder, component.InjectionComponent {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }
}
