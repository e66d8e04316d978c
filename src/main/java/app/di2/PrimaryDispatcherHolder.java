package app.di2;

public final class PrimaryDispatcherHolder {
    public static final rt.a_2 instance;

    static {
        // Class initialization fills this module once. Every later read gets the same instance.
        DataSourcesModule dataSourcesModule = new DataSourcesModule(0);
        rt.a_2 module = new rt.a_2(0);
        dataSourcesModule.invoke(module);
        instance = module;
    }

    public PrimaryDispatcherHolder() {
    }
}
