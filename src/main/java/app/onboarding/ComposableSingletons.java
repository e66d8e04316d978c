package app.onboarding;

import app.dialogs.CancelButtonContent;
import app.dialogs.ConfirmButtonContent;

public final class ComposableSingletons {
    public static final n1.i_2 deleteDialogMessageLambda;
    public static final n1.i_2 resetEventsLambda;
    public static final n1.i_2 deleteDialogLambda;

    static {
        // Each lambda is created once at class initialization, so every reader shares the same
        // instance. Each one also keeps a fixed integer.
        ConfirmButtonContent confirmButtonContent = new ConfirmButtonContent(1);
        deleteDialogMessageLambda = new n1.i_2(216856842, false, confirmButtonContent);
        CancelButtonContent cancelButtonContent = new CancelButtonContent(1);
        resetEventsLambda = new n1.i_2(865449612, false, cancelButtonContent);
        DeleteProfileDialogMessage deleteProfileDialogMessage = new DeleteProfileDialogMessage();
        deleteDialogLambda = new n1.i_2(-151298863, false, deleteProfileDialogMessage);
    }
}
