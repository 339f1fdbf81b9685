package app.di;

import lifecycle.RetainedScopeLifecycle;

/**
 * Every get() builds a new RetainedScopeLifecycle. No instance is kept here.
 */
public final class ActivityRetainedProvider implements inject.InstanceProvider {
    @Override
    public final Object get() {
        return new RetainedScopeLifecycle();
    }
}
