package app.di;

import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl;
import dagger.internal.Provider;

/**
 * Every get() builds a new RetainedLifecycleImpl. No instance is kept here.
 */
public final class ActivityRetainedProvider implements Provider<Object> {
    @Override
    public final Object get() {
        return new RetainedLifecycleImpl();
    }
}
