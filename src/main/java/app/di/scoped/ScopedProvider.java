/*
 * Outside the lock, a read of the volatile value returns directly unless it holds the
 * uninitialized sentinel. Otherwise the lock is taken and the check is repeated, so only one
 * thread calls the delegate.
 */
package app.di.scoped;

import qo.a_2;

import vh.d_2;

/**
 * Obtains the value from {@code delegate} once, keeps it for later calls and releases the delegate.
 */
public final class ScopedProvider<T> implements a_2 {
    public static final Object uninitialized = new Object();

    public volatile d_2 delegate;
    public volatile Object value;

    @SuppressWarnings("unchecked")
    @Override
    public T get() {
        Object local = value;
        if (local == uninitialized) {
            synchronized (this) {
                local = value;
                if (local == uninitialized) {
                    local = delegate.get();
                    Object currentInstance = value;
                    // If delegate.get re-entered this provider and stored a different object, the
                    // mismatch is reported as a circular dependency; the same object is accepted.
                    if (currentInstance != uninitialized && currentInstance != local) {
                        throw new IllegalStateException(
                            "Scoped provider was invoked recursively returning " + "different results: "
                                + currentInstance + " & " + local + ". This is likely due to a "
                                + "circular dependency.");
                    }
                    value = local;
                    delegate = null;
                }
            }
        }
        return (T) local;
    }
}
