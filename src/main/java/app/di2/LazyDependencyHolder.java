/*
 * Builds a Koin module from NetworkModule's definitions when the class loads. It also holds a
 * Kotlin lazy value whose JsonConfigFactory initializer runs on the first read of lazyValue, not
 * during static setup.
 */
package app.di2;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.managesubscription.JsonConfigFactory;

public final class LazyDependencyHolder {
    public static final org.koin.core.module.Module instance;
    public static final Lazy lazyValue;

    static {
        NetworkModule networkModule = new NetworkModule();
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        networkModule.invoke(module);
        instance = module;
        lazyValue = LazyKt.lazy(new JsonConfigFactory(1));
    }

    public LazyDependencyHolder() {
    }
}
