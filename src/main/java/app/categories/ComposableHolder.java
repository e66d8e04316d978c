/*
 * Holds one composable lambda, built once when the class loads, that wraps ConfigProvider(1) under
 * a fixed key and is not tracked.
 */
package app.categories;

import app.di2.ConfigProvider;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableHolder {

    public static final ComposableLambda composable =
            ComposableLambdaKt.composableLambdaInstance(
                    -2084376536,
                    false,
                    new ConfigProvider(1));
}
