package app.tiles;

/**
 * Shared static state. Both writable flows start false, and each public flow is derived from its
 * underscore counterpart through p1_2.a.
 */
public final class LoadingStateHolder {
    public static final kotlinx.coroutines.flow.MutableStateFlow _errorFlow;
    public static final kotlinx.coroutines.flow.StateFlow errorFlow;
    public static final kotlinx.coroutines.flow.MutableStateFlow _loadingFlow;
    public static final kotlinx.coroutines.flow.StateFlow loadingFlow;

    static {
        Boolean initial = Boolean.FALSE;
        _errorFlow = hs.w0_2.a(initial);
        errorFlow = com.google.android.gms.internal.cast.p1_2.a(_errorFlow);
        _loadingFlow = hs.w0_2.a(initial);
        loadingFlow = com.google.android.gms.internal.cast.p1_2.a(_loadingFlow);
    }
}
