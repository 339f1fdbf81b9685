package app.di;

import android.view.View;

import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.internal.GeneratedComponent;

/**
 * The component of an @AndroidEntryPoint view, and its own builder: the view is not kept, build
 * returns this.
 */
public final class ViewComponent implements ViewComponentBuilder, dagger.hilt.android.components.ViewComponent, GeneratedComponent {
    public final AppComponent appComponent;

    public ViewComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
    }

    @Override
    public final ViewComponentBuilder view(View view) {
        return this;
    }

    @Override
    public final ViewComponent build() {
        return this;
    }
}
