/*
 * Re-runs GoalsComposables.SignupContent with the same settings, view state, callbacks and changed
 * bits it was built with, so a composition can invoke it again with just a Composer.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GoalsBodyContent implements Function2 {
    public final GoalsSettings $content;
    public final GoalsViewState $state;
    public final Function2 $viewModel;
    public final Function0 $onClick$inlined;
    public final int $$changed;

    public GoalsBodyContent(GoalsSettings goalsSettings, GoalsViewState goalsUiState, Function2 function2, Function0 function0, int i) {
        this.$content = goalsSettings;
        this.$state = goalsUiState;
        this.$viewModel = function2;
        this.$onClick$inlined = function0;
        this.$$changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // The second invoke argument is ignored; OR-ing 1 into the stored bits sets the low force
        // flag, which tells SignupContent to run rather than skip.
        GoalsComposables.SignupContent(this.$content, this.$state, this.$viewModel, this.$onClick$inlined, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
