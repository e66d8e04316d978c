/*
 * Keeps one shared composable lambda whose body is ProfileNameHeaderContent, created when the
 * class loads with a fixed key and tracking off.
 */
package app.onboarding;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletonsHeader {
    public static final ComposableLambda headerLambda;

    static {
        ProfileNameHeaderContent profileNameHeaderContent = new ProfileNameHeaderContent();
        headerLambda = ComposableLambdaKt.composableLambdaInstance(-1508230949, false, profileNameHeaderContent);
    }
}
