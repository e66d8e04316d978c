/*
 * Returns the module's lazy event listener provider itself rather than an EventListener, after a
 * Checks.checkNotNull call, and reads the field again on every get.
 */
package di.providers;

import checks.Checks;

import inject.InstanceProvider;

import lazy.LazyProvider;

import transport.EventListener;

public final class ListenerProvider implements InstanceProvider {
  public final ModuleDependencies module;

  public ListenerProvider(ModuleDependencies module) {
    this.module = module;
  }
  
  @Override
  public final Object get() {
    LazyProvider<EventListener> listenerProvider = module.listenerProvider;
    Checks.checkNotNull(listenerProvider);
    return listenerProvider;
  }
}
