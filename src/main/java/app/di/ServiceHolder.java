package app.di;

import function.UnaryFunction;

/**
 * Holds one factory function, set once at construction.
 */
public final class ServiceHolder {
    public final UnaryFunction factory;

    public ServiceHolder(UnaryFunction factory) {
        this.factory = factory;
    }
}
