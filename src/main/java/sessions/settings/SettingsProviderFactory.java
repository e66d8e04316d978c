/*
 * Provider that builds a new SessionsSettings on each get call from a local and a remote
 * SettingsValues, the remote one cast from its provider's result.
 */
package sessions.settings;

import app.di.ScopedProvider;
import app.di.ScopedProviderSource;

import provider.ValueProvider;

public final class SettingsProviderFactory implements ScopedProviderSource {
    public final ValueProvider<SettingsValues> localProvider;
    public final ScopedProvider remoteProvider;

    public SettingsProviderFactory(ScopedProvider localProvider, ScopedProvider remoteProvider) {
        this.localProvider = localProvider;
        this.remoteProvider = remoteProvider;
    }

    @Override
    public final Object get() {
        return new SessionsSettings(localProvider.get(), (SettingsValues) remoteProvider.get());
    }
}
