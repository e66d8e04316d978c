/*
 * Holds a single shared composable lambda, created once at class load, that renders
 * UpdateButtonContent and ignores its scope and changed arguments.
 */
package app.ui.intro;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PuzzleComposables {

    public static final ComposableLambda SPLASH_CONTENT = ComposableLambdaKt.composableLambdaInstance(-1607375848, false,
            (kotlin.jvm.functions.Function3<Object, Object, Object, Object>) (scope, composer, changed) -> {
                // The button branch of PuzzleScreenContent passes this lambda as the button's
                // content.
                UpdateButtonContentKt.UpdateButtonContent((androidx.compose.runtime.Composer) composer, 0);
                return kotlin.Unit.INSTANCE;
            });
}
