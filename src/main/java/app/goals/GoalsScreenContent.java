/*
 * Lets a composition re-run GoalsComposables.GoalsRoute for the captured GoalsViewModel with just
 * a Composer.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class GoalsScreenContent implements Function2 {
    public final GoalsViewModel $viewModel;

    public GoalsScreenContent(GoalsViewModel goalsViewModel, int i) {
        this.$viewModel = goalsViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; only the force bit is set in the changed flags.
        GoalsComposables.GoalsRoute(this.$viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }
}
