package app.onboarding;

import kotlin.Unit;

public final class DeleteProfileDialogContent implements fp.p_2 {
    public final AvatarAndAgeSelectionViewModel viewModel;

    public DeleteProfileDialogContent(AvatarAndAgeSelectionViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        f1.q_2 composer = (f1.q_2) obj;
        int intValue = (Integer) obj2;
        // The second argument compares the low two flag bits with 2 (binary 10). Flags 2 give
        // false, while 0, 1 or 3 give true.
        if (composer.B(intValue & 1, (intValue & 3) != 2)) {
            boolean changed = composer.l(this.viewModel);
            Object rememberedValue = composer.g();
            // The reference is rebuilt when l reports a changed view model or nothing is
            // remembered yet. E stores it so later passes reuse it.
            if (changed || rememberedValue == f1.q_2.a_2.a) {
                // Bound to onConfirmDeleteProfileClicked on the captured view model.
                rememberedValue = new ReloadOnboardingReference(0, this.viewModel, AvatarAndAgeSelectionViewModel.class, "onConfirmDeleteProfileClicked", "onConfirmDeleteProfileClicked()V", 0);
                composer.E(rememberedValue);
            }
            z0.g0_2.b((fp.a_2) ((mp.g_2) rememberedValue), null, ComposableSingletons.deleteDialogMessageLambda, composer, 805306368, 510);
        } else {
            composer.v();
        }
        return Unit.INSTANCE;
    }
}
