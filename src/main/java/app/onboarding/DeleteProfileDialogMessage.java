/*
 * Composable that draws the localized delete-profile dialog message through o6_2.b with
 * AppTypography's body1 style, and skips the body when the composer allows.
 */
package app.onboarding;

import kotlin.Unit;

import z0.o6_2;

import app.ui.compose.AppTypography;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DeleteProfileDialogMessage implements Function2 {
    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            // The text comes from the delete_profile_dialog_message string resource, read through
            // a3.g_2.c.
            String message = a3.g_2.c(composer, com.jalromex.sleepstories.R.string.delete_profile_dialog_message);
            o6_2.b(message, null, 0L, 0L, null, 0L, null, null, 0L, 0, false, 0, 0, null, AppTypography.typography.getBody1(), composer, 0, 0, 65534);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
