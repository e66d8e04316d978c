package app.playlist;

public final class AppConstants {
    /**
     * Built once when this class loads; every reader shares this one value.
     */
    public static final m0.f_2 defaultSize = m0.g_2.b(11);
}
