/*
 * Wraps the module from DataSourcesModule.INSTANCE in a new Koin module through includes, instead
 * of adding definitions directly, and exposes the wrapper as instance.
 */
package app.di2;

public final class PrimaryDispatcherHolder {
    public static final org.koin.core.module.Module instance;

    static {
        DataSourcesModule dataSourcesModule = DataSourcesModule.INSTANCE;
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        module.includes(dataSourcesModule.getDataSourcesModule());
        instance = module;
    }

    public PrimaryDispatcherHolder() {
    }
}
