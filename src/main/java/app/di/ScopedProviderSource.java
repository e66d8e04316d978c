/*
 * Marker subtype of ScopedProvider, the type DoubleCheckProvider.wrap accepts as the factory whose
 * result it caches.
 */
package app.di;

public interface ScopedProviderSource<T> extends ScopedProvider<T> {
}
