/*
 * Plain holder whose four public final fields are set once in the constructor. The providers in
 * this package read them directly: client, listenerProvider and playerProvider each have one
 * provider, and no shown provider reads context.
 */
package di.providers;

import config.AppConfig2;

import lazy.LazyProvider;

import player.PlayerComponent;

import services.ServiceClient;

import transport.EventListener;

/**
 * Holds the dependencies handed out by the providers in this package.
 */
public final class ModuleDependencies {
  public final AppConfig2 context;

  public final ServiceClient client;

  public final LazyProvider<PlayerComponent> playerProvider;

  public final LazyProvider<EventListener> listenerProvider;

  public ModuleDependencies(
      AppConfig2 context,
      ServiceClient client,
      LazyProvider<PlayerComponent> playerProvider,
      LazyProvider<EventListener> listenerProvider) {

    this.context = context;
    this.client = client;
    this.playerProvider = playerProvider;
    this.listenerProvider = listenerProvider;
  }
}
