/*
 * Wraps a call to GoalsComposables.GoalsScreenContent with four captured arguments, so the call
 * can be made later with only a Composer.
 */
package app.goals;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda for the GoalsScreenContent composable. The field named $viewModel holds a
 * GoalsViewState and is passed as the first argument.
 */
public final class GoalsControlsContent implements Function2 {
    public final GoalsViewState $viewModel;
    public final Function2 $content;
    public final Function0 $onBack;
    public final Function0 $onNext;

    public GoalsControlsContent(GoalsViewState goalsUiState, Function2 function2, Function0 function0, Function0 function02, int i) {
        this.$viewModel = goalsUiState;
        this.$content = function2;
        this.$onBack = function0;
        this.$onNext = function02;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // Changed flags are built from the constant 1 alone, so only the force bit is set and
        // every parameter is left as uncertain, to be compared again by GoalsScreenContent.
        GoalsComposables.GoalsScreenContent(this.$viewModel, this.$content, this.$onBack, this.$onNext, composer, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
