package app.di2;

import app.ui.g4_2;

public final class ReleaseSettings {
    public static final org.koin.core.module.Module instance;

    static {
        // The module is built once during class initialization, and every reader shares it.
        g4_2 definitions = new g4_2(4);
        org.koin.core.module.Module module = new org.koin.core.module.Module(false);
        definitions.invoke(module);
        instance = module;
    }

    public ReleaseSettings() {
    }
}
