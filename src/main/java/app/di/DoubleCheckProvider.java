/*
 * Wraps a provider so that its factory's result is created once and then cached for all later get
 * calls. It uses double-checked locking on volatile fields.
 */
package app.di;

public final class DoubleCheckProvider<T> implements ScopedProvider<T> {
  public static final Object UNINITIALIZED = new Object();

  public static <P extends ScopedProviderSource<T>, T> ScopedProvider<T> wrap(P delegate) {
    // A provider that is already wrapped is returned unchanged, so wrapping twice does not add a
    // second cache layer.
    if ((Object) delegate instanceof DoubleCheckProvider) {
      return delegate;
    }
    DoubleCheckProvider<T> provider = new DoubleCheckProvider<T>();
    provider.instance = UNINITIALIZED;
    provider.factory = delegate;
    return provider;
  }

  public volatile ScopedProviderSource<T> factory;
  public volatile Object instance;

  @SuppressWarnings("unchecked")
  @Override
  public final T get() {
    Object result = instance;
    // Fast path: once the instance is cached, the volatile read alone returns it without taking
    // the lock.
    if (result == UNINITIALIZED) {
      synchronized (this) {
        result = instance;
        if (result == UNINITIALIZED) {
          // If factory.get throws, instance stays UNINITIALIZED and the next get calls the factory
          // again.
          result = factory.get();
          // A recursive get on the same thread re-enters the lock inside factory.get and may
          // already have stored an instance. A different result from that call signals a
          // dependency cycle.
          Object currentInstance = instance;
          if (currentInstance != UNINITIALIZED && currentInstance != result) {
            throw new IllegalStateException(
                "Scoped provider was invoked recursively returning different results: "
                    + currentInstance
                    + " & "
                    + result
                    + ". This is likely due to a circular dependency.");
          }
          instance = result;
          // The factory is released once the instance is cached. get never reads it again, because
          // instance is no longer UNINITIALIZED.
          factory = null;
        }
      }
    }
    return (T) result;
  }
}
