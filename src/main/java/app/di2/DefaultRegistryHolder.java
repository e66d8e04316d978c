package app.di2;

public final class DefaultRegistryHolder {
    public static final rt.a_2 instance;

    static {
        // The module is filled once at class load and shared by all readers.
        SleepModule sleepModule = new SleepModule();
        rt.a_2 module = new rt.a_2(0);
        sleepModule.invoke(module);
        instance = module;
    }

    public DefaultRegistryHolder() {
    }
}
