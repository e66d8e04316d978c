/*
 * Provider that builds a new RemoteSettings on every get call, pulling the AppStore, ApiClient,
 * AppInfo, RemoteConfigFetcher and settings source from their providers in that order.
 */
package sessions.settings;

import app.appinfo.AppInfo;
import app.appinfo.AppStore;
import app.di.ScopedProvider;
import app.di.ScopedProviderSource;

import client.ApiClient;

import factory.InstanceHolder;

import provider.ValueProvider;

public final class SettingsFactory implements ScopedProviderSource {
    public final ValueProvider<AppStore> storeProvider;
    public final ValueProvider<ApiClient> clientProvider;
    public final ValueProvider<AppInfo> repositoryProvider;
    public final ValueProvider<RemoteConfigFetcher> fetcherProvider;
    public final ScopedProvider settingsProvider;

    public SettingsFactory(
            ScopedProvider storeProvider,
            InstanceHolder clientProvider,
            ScopedProvider repositoryProvider,
            ScopedProvider fetcherProvider,
            ScopedProvider settingsProvider) {
        // The constructor takes concrete provider types but stores four of them as ValueProvider,
        // so those values are read through get; the fifth keeps its ScopedProvider type.
        this.storeProvider = storeProvider;
        this.clientProvider = clientProvider;
        this.repositoryProvider = repositoryProvider;
        this.fetcherProvider = fetcherProvider;
        this.settingsProvider = settingsProvider;
    }

    @Override
    public final Object get() {
        // The settings provider's value is cast to SettingsSource, so any other type throws
        // ClassCastException.
        return new RemoteSettings(
                storeProvider.get(),
                clientProvider.get(),
                repositoryProvider.get(),
                fetcherProvider.get(),
                (SettingsSource) settingsProvider.get()
        );
    }
}
