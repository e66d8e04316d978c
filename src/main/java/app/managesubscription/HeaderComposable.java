/*
 * Holds one ComposableLambda, built once in the static initializer around a CloseButtonContent
 * with a fixed key and tracked set to false.
 */
package app.managesubscription;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class HeaderComposable {
    public static final ComposableLambda content;

    static {
        CloseButtonContent closeButtonContent = new CloseButtonContent();
        // SubscriptionContent uses this as the content of its first button.
        content = ComposableLambdaKt.composableLambdaInstance(-313096183, false, closeButtonContent);
    }
}
