/*
 * Builds once, at class load, a shared untracked composable lambda under a fixed group key whose
 * body is an EmptyStateLambda.
 */
package app.playlist.rename;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class EmptyStateHolder {
    public static final ComposableLambda emptyState;

    static {
        EmptyStateLambda emptyStateLambda = new EmptyStateLambda();
        emptyState = ComposableLambdaKt.composableLambdaInstance(621021169, false, emptyStateLambda);
    }
}
