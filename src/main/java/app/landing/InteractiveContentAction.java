/*
 * Composable content lambda that redraws LandingPageKt.LandingRoute with the captured settings,
 * story and dismiss callbacks and the HomeViewModel. Compose calls invoke with the Composer to
 * draw into and an Integer of flags.
 */
package app.landing;

import app.interactive.HomeViewModel;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InteractiveContentAction implements Function2 {
    public final Function0 onSettings;
    public final Function1 onStory;
    public final Function0 onDismiss;
    public final HomeViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // updateChangedFlags(1) sets the low force bit in the changed mask. The trailing 0 passes
        // no default-argument bits, so every captured value is used as given.
        LandingPageKt.LandingRoute(this.onSettings, this.onStory, this.onDismiss, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }

    public InteractiveContentAction(Function0 onSettings, Function1 onStory, Function0 onDismiss, HomeViewModel homeViewModel, int i) {
        this.onSettings = onSettings;
        this.onStory = onStory;
        this.onDismiss = onDismiss;
        this.viewModel = homeViewModel;
    }
}
