/*
 * Hands the module's service client to the injector, passing it through Checks.checkNotNull first
 * and reading the field again on each get.
 */
package di.providers;

import checks.Checks;

import inject.InstanceProvider;

import services.ServiceClient;

public final class ClientProvider implements InstanceProvider {
  public final ModuleDependencies module;

  public ClientProvider(ModuleDependencies module) {
    this.module = module;
  }
  
  @Override
  public final Object get() {
    ServiceClient client = module.client;
    Checks.checkNotNull(client);
    return client;
  }
}
