package app.tiles;

/**
 * Shared static state. Both writable flows start false, and each public flow is derived from its
 * underscore counterpart through p1_2.a.
 */
public final class LoadingStateHolder {
    public static final hs.v0_2 _errorFlow;
    public static final hs.h0_2 errorFlow;
    public static final hs.v0_2 _loadingFlow;
    public static final hs.h0_2 loadingFlow;

    static {
        Boolean initial = Boolean.FALSE;
        _errorFlow = hs.w0_2.a(initial);
        errorFlow = com.google.android.gms.internal.cast.p1_2.a(_errorFlow);
        _loadingFlow = hs.w0_2.a(initial);
        loadingFlow = com.google.android.gms.internal.cast.p1_2.a(_loadingFlow);
    }
}
