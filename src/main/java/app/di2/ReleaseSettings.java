package app.di2;

import app.ui.g4_2;

public final class ReleaseSettings {
    public static final rt.a_2 instance;

    static {
        // The module is built once during class initialization, and every reader shares it.
        g4_2 definitions = new g4_2(4);
        rt.a_2 module = new rt.a_2(0);
        definitions.invoke(module);
        instance = module;
    }

    public ReleaseSettings() {
    }
}
