/*
 * Builder for service injection. The given service is ignored, and each build returns a new
 * ServiceInjector over the same AppComponent.
 */
package app.di;

import android.app.Service;

import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

public final class ServiceComponent implements ServiceComponentBuilder {
    public final AppComponent appComponent;

    public ServiceComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ServiceComponentBuilder service(Service service) {
        return this;
    }

    @Override
    public final ServiceInjector build() {
        return new ServiceInjector(appComponent);
    }
}
