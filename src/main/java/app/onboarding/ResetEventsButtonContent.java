/*
 * Composable content for a button that calls the view model's resetEvents. It remembers a function
 * reference to that method and passes it, with resetEventsLambda as content, to z0.g0_2.b.
 */
package app.onboarding;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ResetEventsButtonContent implements Function2 {
    public final AvatarAndNameViewModel viewModel;

    public ResetEventsButtonContent(AvatarAndNameViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        if (composer.shouldExecute((intValue & 3) != 2, intValue & 1)) {
            boolean changed = composer.changedInstance(this.viewModel);
            Object rememberedValue = composer.rememberedValue();
            // The reference is rebuilt only when the view model instance changed or no value was
            // remembered, so recompositions keep one object.
            if (changed || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new OnboardingStepReference(0, this.viewModel, AvatarAndNameViewModel.class, "resetEvents", "resetEvents()V", 0);
                composer.updateRememberedValue(rememberedValue);
            }
            z0.g0_2.b((kotlin.jvm.functions.Function0) ((mp.g_2) rememberedValue), null, ComposableSingletons.resetEventsLambda, composer, 805306368, 510);
        } else {
            // Reached when the low bits equal 2 and the composer is skipping.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
