package app.playlist;

public final class CachedComposable {
    public static final n1.i_2 composable;

    static {
        // Created once at class load, so every use shares this single instance.
        LoadingItem loadingItem = new LoadingItem();
        composable = new n1.i_2(766129472, false, loadingItem);
    }
}
