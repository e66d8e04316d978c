/*
 * Holds one ComposableLambda, built once in the static initializer around a
 * CloseDialogButtonContent with a fixed key and tracked set to false.
 */
package app.managesubscription;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class PlaceholderComposable {
    public static final ComposableLambda content;

    static {
        CloseDialogButtonContent closeDialogButtonContent = new CloseDialogButtonContent();
        // Built when the class is first initialized and shared by every reader of content
        // afterwards.
        content = ComposableLambdaKt.composableLambdaInstance(1065254727, false, closeDialogButtonContent);
    }
}
