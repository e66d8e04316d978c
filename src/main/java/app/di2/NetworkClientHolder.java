/*
 * Creates one Koin module when the class loads, fills it through ViewModelsModule's invoke, and
 * exposes it as the static instance.
 */
package app.di2;

public final class NetworkClientHolder {
    public static final org.koin.core.module.Module instance;

    static {
        ViewModelsModule viewModelsModule = new ViewModelsModule();
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        viewModelsModule.invoke(module);
        instance = module;
    }

    public NetworkClientHolder() {
    }
}
