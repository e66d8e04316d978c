/*
 * Provider that builds a new SettingsFetcher on every get call, from the AppInfo supplied by
 * repositoryProvider and the CoroutineContext held by contextProvider.
 */
package sessions.settings;

import app.appinfo.AppInfo;
import app.di.ScopedProvider;
import app.di.ScopedProviderSource;

import factory.InstanceHolder;

import kotlin.coroutines.CoroutineContext;

import provider.ValueProvider;

public final class SessionFactory implements ScopedProviderSource {
    public final ValueProvider<AppInfo> repositoryProvider;
    public final InstanceHolder contextProvider;

    public SessionFactory(InstanceHolder contextProvider, ScopedProvider repositoryProvider) {
        this.repositoryProvider = repositoryProvider;
        this.contextProvider = contextProvider;
    }

    @Override
    public final Object get() {
        // The held instance is cast to CoroutineContext, so a holder containing any other type
        // throws ClassCastException here.
        return new SettingsFetcher(repositoryProvider.get(), (CoroutineContext) contextProvider.instance);
    }
}
