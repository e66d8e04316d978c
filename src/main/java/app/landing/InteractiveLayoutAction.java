/*
 * Composable content lambda that redraws LandingScreen.LandingContent with the captured back,
 * settings and interactive-click callbacks and the InteractiveLandingViewModel. Compose supplies
 * the Composer to invoke; the values keep the order the callee expects.
 */
package app.landing;

import app.interactive.InteractiveLandingViewModel;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InteractiveLayoutAction implements Function2 {
    public final Function0 onBack;
    public final Function0 onSettings;
    public final Function1 onInteractiveClick;
    public final InteractiveLandingViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed mask is the force bit 1, passed through updateChangedFlags. The trailing 0
        // sets no default-argument bits.
        LandingScreen.LandingContent(this.onBack, this.onSettings, this.onInteractiveClick, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }

    public InteractiveLayoutAction(Function0 onBack, Function0 onSettings, Function1 onInteractiveClick, InteractiveLandingViewModel interactiveLandingViewModel, int i) {
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onInteractiveClick = onInteractiveClick;
        this.viewModel = interactiveLandingViewModel;
    }
}
