package app.categories;

import app.di2.ConfigProvider;

import n1.i_2;

public final class ComposableHolder {

    /**
     * Created once when the class loads and shared by all callers.
     */
    public static final i_2 composable =
            new i_2(
                    -2084376536,
                    false,
                    new ConfigProvider(1));
}
