/*
 * Builds one ComposableLambda around a LoadingItem when the class loads and keeps it in a static
 * field, so every user shares that same instance.
 */
package app.playlist;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class CachedComposable {
    public static final ComposableLambda composable;

    static {
        LoadingItem loadingItem = new LoadingItem();
        composable = ComposableLambdaKt.composableLambdaInstance(766129472, false, loadingItem);
    }
}
