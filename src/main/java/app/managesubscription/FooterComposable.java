/*
 * Holds one ComposableLambda, built once in the static initializer around a YesButtonContent with
 * a fixed key and tracked set to false.
 */
package app.managesubscription;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class FooterComposable {
    public static final ComposableLambda content;

    static {
        YesButtonContent yesButtonContent = new YesButtonContent();
        // SubscriptionScreen uses this as the content of its second button.
        content = ComposableLambdaKt.composableLambdaInstance(726428435, false, yesButtonContent);
    }
}
