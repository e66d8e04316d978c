/*
 * Builds three composable lambdas once, when the class loads. Each is a fixed-key, untracked
 * wrapper around a plain Function2 body, so every caller shares the same instance.
 * DeleteProfileDialogContent and ResetEventsButtonContent pass deleteDialogMessageLambda and
 * resetEventsLambda as button content.
 */
package app.onboarding;

import app.dialogs.CancelButtonContent;
import app.dialogs.ConfirmButtonContent;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public final class ComposableSingletons {
    public static final ComposableLambda deleteDialogMessageLambda;
    public static final ComposableLambda resetEventsLambda;
    public static final ComposableLambda deleteDialogLambda;

    static {
        ConfirmButtonContent confirmButtonContent = new ConfirmButtonContent(1);
        // The integer is the group key for this lambda; each of the three lambdas uses a different
        // one.
        deleteDialogMessageLambda = ComposableLambdaKt.composableLambdaInstance(216856842, false, confirmButtonContent);
        CancelButtonContent cancelButtonContent = new CancelButtonContent(1);
        resetEventsLambda = ComposableLambdaKt.composableLambdaInstance(865449612, false, cancelButtonContent);
        DeleteProfileDialogMessage deleteProfileDialogMessage = new DeleteProfileDialogMessage();
        deleteDialogLambda = ComposableLambdaKt.composableLambdaInstance(-151298863, false, deleteProfileDialogMessage);
    }
}
