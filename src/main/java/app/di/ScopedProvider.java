/*
 * Marker interface that adds nothing to Provider; it is the return type of
 * DoubleCheckProvider.wrap.
 */
package app.di;

import app.inject.Provider;

public interface ScopedProvider<T> extends Provider<T> {
}
