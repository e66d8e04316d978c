package app.di2;

public final class NetworkClientHolder {
    public static final rt.a_2 instance;

    static {
        // Class initialization fills the module once, and the instance is reused afterwards.
        ViewModelsModule viewModelsModule = new ViewModelsModule();
        rt.a_2 module = new rt.a_2(0);
        viewModelsModule.invoke(module);
        instance = module;
    }

    public NetworkClientHolder() {
    }
}
