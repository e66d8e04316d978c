/*
 * Composable content for the delete-profile dialog's confirm action. It remembers a function
 * reference to the view model's onConfirmDeleteProfileClicked and passes it, with
 * deleteDialogMessageLambda as content, to z0.g0_2.b.
 */
package app.onboarding;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class DeleteProfileDialogContent implements Function2 {
    public final AvatarAndNameViewModel viewModel;

    public DeleteProfileDialogContent(AvatarAndNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // Low bits equal to 2 let the composer skip the body; 0, 1 or 3 make it run.
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean changed = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            // A new reference is built only when the view model instance changed or nothing was
            // remembered yet, so recompositions reuse one object.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ReloadOnboardingReference(0, this.viewModel, AvatarAndNameViewModel.class, "onConfirmDeleteProfileClicked", "onConfirmDeleteProfileClicked()V", 0);
                composer.updateRememberedValue(rememberedValue);
            }
            // The remembered object is cast through mp.g_2 to Function0 before it is passed on.
            z0.g0_2.b((kotlin.jvm.functions.Function0) ((mp.g_2) rememberedValue), null, ComposableSingletons.deleteDialogMessageLambda, composer, 805306368, 510);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
