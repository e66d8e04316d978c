/*
 * Holds two ComposableLambda singletons for the profiles preview, each created once in a static
 * initializer with a fixed key and tracking off.
 */
package app.profiles;

import app.tiles.MultiLambda;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProfilesPreviewComposables {
    // Composable lambdas used by the profiles preview.

    public static final ComposableLambda profilesPreviewHeader;

    public static final ComposableLambda profilesPreviewBody;

    static {
        // This header lambda is the content passed to the preview button in RemoteActionContent
        // mode 0.
        profilesPreviewHeader = ComposableLambdaKt.composableLambdaInstance(1942561452, false, new OkButtonContent());
    }

    static {
        // Built with 1, and set on first use of the class like the header.
        profilesPreviewBody = ComposableLambdaKt.composableLambdaInstance(1218050227, false, new MultiLambda(1));
    }
}
