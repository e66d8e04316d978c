/*
 * Provider that builds a new SettingsCacheImpl on each get call from a coroutine context, an
 * AppStore and a PreferenceStore, each taken from its own provider at call time.
 */
package sessions.settings;

import app.appinfo.AppStore;
import app.di.ScopedProvider;
import app.di.ScopedProviderSource;

import factory.InstanceHolder;

import kotlin.coroutines.CoroutineContext;

import provider.ValueProvider;

import storage.PreferenceStore;

public final class SettingsCacheFactory implements ScopedProviderSource {
    public final ValueProvider<CoroutineContext> contextProvider;
    public final ValueProvider<AppStore> storeProvider;
    public final ScopedProvider sessionProvider;

    public SettingsCacheFactory(
            InstanceHolder contextProvider,
            ScopedProvider storeProvider,
            ScopedProvider sessionProvider) {
        this.contextProvider = contextProvider;
        this.storeProvider = storeProvider;
        this.sessionProvider = sessionProvider;
    }

    @Override
    public final Object get() {
        // The session provider's value is cast to PreferenceStore, so a provider returning another
        // type fails here with ClassCastException.
        return new SettingsCacheImpl(
                contextProvider.get(),
                storeProvider.get(),
                (PreferenceStore) sessionProvider.get()
        );
    }
}
