package app.di2;

import app.ui.g4_2;

public final class ReleaseSettings {
    public static final org.koin.core.module.Module instance;

    /**
     * The exception handler of the application-wide coroutine scopes (the media-service analytics
     * and the session events): it logs and reports each uncaught throwable.
     */
    public static final ApplicationScopeExceptionHandler applicationScopeExceptionHandler =
            new ApplicationScopeExceptionHandler(kotlinx.coroutines.CoroutineExceptionHandler.Key);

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
