package app.di;

import kotlin.jvm.functions.Function1;

/**
 * Holds one callback function, set once at construction.
 */
public final class ServiceHolder {
    public final Function1<Object, Object> factory;

    public ServiceHolder(Function1<Object, Object> factory) {
        this.factory = factory;
    }
}
