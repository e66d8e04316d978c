package app.landing;

import app.interactive.HomeViewModel;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Redraws LandingRoute with the captured callbacks and HomeViewModel. The same instances are
 * reused on every call, and only composer varies.
 */
public final class InteractiveContentAction implements fp.p_2 {
    public final fp.a_2 onSettings;
    public final fp.l onStory;
    public final fp.a_2 onDismiss;
    public final HomeViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LandingPageKt.LandingRoute(this.onSettings, this.onStory, this.onDismiss, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }

    public InteractiveContentAction(fp.a_2 onSettings, fp.l onStory, fp.a_2 onDismiss, HomeViewModel homeViewModel, int i) {
        this.onSettings = onSettings;
        this.onStory = onStory;
        this.onDismiss = onDismiss;
        this.viewModel = homeViewModel;
    }
}
