/*
 * Keeps one composable lambda around CancelTextButton, made at class load and shared by every
 * caller.
 */
package app.account.screen;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {

    public static final ComposableLambda cachedLambda = ComposableLambdaKt.composableLambdaInstance(-1756083099, false, new CancelTextButton());

}
