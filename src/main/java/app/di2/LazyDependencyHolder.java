package app.di2;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.managesubscription.JsonConfigFactory;

public final class LazyDependencyHolder {
    public static final rt.a_2 instance;
    public static final Lazy lazyValue;

    static {
        NetworkModule networkModule = new NetworkModule();
        rt.a_2 module = new rt.a_2(0);
        networkModule.invoke(module);
        instance = module;
        // Not computed at class load. Kotlin's default lazy runs JsonConfigFactory(1) once, under
        // synchronization, on first access.
        lazyValue = LazyKt.lazy(new JsonConfigFactory(1));
    }

    public LazyDependencyHolder() {
    }
}
