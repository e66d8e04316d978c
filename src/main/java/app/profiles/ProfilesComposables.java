/*
 * Holds two ComposableLambda singletons, each built once in a static initializer. Each has a fixed
 * key, has tracking off (false) and wraps a lambda object created with 0.
 */
package app.profiles;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ProfilesComposables {
    // Composable lambdas used by the profiles screen.

    public static final ComposableLambda profilesHeaderContent;

    public static final ComposableLambda profilesBodyContent;

    static {
        // Static initializers run in order on first use of the class, so both fields are set
        // before any read.
        profilesHeaderContent = ComposableLambdaKt.composableLambdaInstance(-1900113622, false, new DialogOrModifierLambda(0));
    }

    static {
        profilesBodyContent = ComposableLambdaKt.composableLambdaInstance(2030675057, false, new DownloadOrDialogLambda(0));
    }
}
