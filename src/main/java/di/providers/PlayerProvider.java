/*
 * Returns the module's lazy player component provider itself rather than a PlayerComponent, after
 * a Checks.checkNotNull call, with no caching between calls.
 */
package di.providers;

import checks.Checks;

import inject.InstanceProvider;

import lazy.LazyProvider;

import player.PlayerComponent;

public final class PlayerProvider implements InstanceProvider {
  public final ModuleDependencies module;

  public PlayerProvider(ModuleDependencies module) {
    this.module = module;
  }
  
  @Override
  public final Object get() {
    LazyProvider<PlayerComponent> playerProvider = module.playerProvider;
    Checks.checkNotNull(playerProvider);
    return playerProvider;
  }
}
