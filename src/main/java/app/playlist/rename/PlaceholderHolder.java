/*
 * Builds once, at class load, a shared untracked composable lambda under a fixed group key whose
 * body is a PlaceholderLambda.
 */
package app.playlist.rename;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PlaceholderHolder {
    public static final ComposableLambda placeholderState;

    static {
        PlaceholderLambda placeholderLambda = new PlaceholderLambda();
        placeholderState = ComposableLambdaKt.composableLambdaInstance(-711541813, false, placeholderLambda);
    }
}
