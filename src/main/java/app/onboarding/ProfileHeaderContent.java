/*
 * Compose restart lambda that redraws AvatarAndAgeSelectionScreenKt.AvatarAndAgeSelectionScreen
 * for the captured view model, with 0 as the final argument.
 */
package app.onboarding;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfileHeaderContent implements Function2 {
    public final AvatarAndNameViewModel viewModel;

    /**
     * The changedFlags parameter is accepted but not stored, so it has no effect on invoke.
     */
    public ProfileHeaderContent(AvatarAndNameViewModel viewModel, int changedFlags) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Only the composer is taken from the arguments; the integer is read and dropped.
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Draws Screen for the captured view model. The flags argument is always RecomposeScopeImplKt.updateChangedFlags(1).
        AvatarAndAgeSelectionScreenKt.AvatarAndAgeSelectionScreen(this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
