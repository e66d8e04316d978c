/*
 * Creates, once when the class loads, a shared untracked composable lambda that wraps a
 * PairFactory built with argument 1 under a fixed group key.
 */
package app.playlist.rename;

import app.interactive.PairFactory;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class DefaultStateHolder {
    public static final ComposableLambda defaultState;

    static {
        PairFactory pairFactory = new PairFactory(1);
        defaultState = ComposableLambdaKt.composableLambdaInstance(-1215815870, false, pairFactory);
    }
}
