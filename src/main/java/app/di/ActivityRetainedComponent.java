/*
 * Activity-retained injection scope hanging off one AppComponent. Each
 * AppComponent.retainedComponentBuilder call yields a new instance. Its activityComponentBuilder
 * hands out a fresh ViewModelComponent tied to this object and to the same AppComponent. Its
 * retained lifecycle is created on first request and reused after that.
 */
package app.di;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.internal.GeneratedComponent;
import dagger.internal.DoubleCheck;
import dagger.internal.Provider;

/**
 * Its own builder: the saved-state holder is not kept, and build returns this component.
 */
public final class ActivityRetainedComponent implements ActivityRetainedComponentBuilder, dagger.hilt.android.components.ActivityRetainedComponent, ActivityComponentManager.ActivityComponentBuilderEntryPoint, HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint, GeneratedComponent {
    public final ActivityRetainedComponent selfComponent = this;
    public final AppComponent appComponent;
    public Provider retainedProvider;

    public ActivityRetainedComponent(AppComponent appComponent) {
        this.appComponent = appComponent;
        // DoubleCheck caches the first value it gets. ActivityRetainedProvider builds a new
        // lifecycle on every call, yet this component reports the same one each time.
        this.retainedProvider = DoubleCheck.provider(new ActivityRetainedProvider());
    }

    @Override
    public final ActivityRetainedComponentBuilder savedStateHandleHolder(SavedStateHandleHolder savedStateHandleHolder) {
        return this;
    }

    @Override
    public final ActivityRetainedComponent build() {
        return this;
    }

    @Override
    public final ActivityComponentBuilder activityComponentBuilder() {
        // A new activity component on every call; nothing is cached here.
        return new ViewModelComponent(appComponent, this);
    }

    @Override
    public final ActivityRetainedLifecycle getActivityRetainedLifecycle() {
        return (ActivityRetainedLifecycle) retainedProvider.get();
    }
}
