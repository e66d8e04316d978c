/*
 * Holds one shared composable lambda, created at class load with a fixed key, not tracked,
 * wrapping ComposeOrConnectivityLambda(1).
 */
package app.player.ui;

import app.di2.ComposeOrConnectivityLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PlayerComposableHolder {

    public static final ComposableLambda composable = ComposableLambdaKt.composableLambdaInstance(1282088376, false, new ComposeOrConnectivityLambda(1));
}
