/*
 * Builds one Koin module when the class loads, letting SleepModule register its definitions into
 * it, and publishes it as instance.
 */
package app.di2;

public final class DefaultRegistryHolder {
    public static final org.koin.core.module.Module instance;

    static {
        SleepModule sleepModule = new SleepModule();
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        sleepModule.invoke(module);
        instance = module;
    }

    public DefaultRegistryHolder() {
    }
}
