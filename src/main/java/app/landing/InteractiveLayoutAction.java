package app.landing;

import app.interactive.InteractiveLandingViewModel;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

/**
 * Redraws LandingContent with the captured back, settings and click callbacks plus the view model.
 * Only composer changes between calls.
 */
public final class InteractiveLayoutAction implements fp.p_2 {
    public final fp.a_2 onBack;
    public final fp.a_2 onSettings;
    public final fp.l onInteractiveClick;
    public final InteractiveLandingViewModel viewModel;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        LandingScreen.LandingContent(this.onBack, this.onSettings, this.onInteractiveClick, this.viewModel, composer, RecomposeScopeImplKt.updateChangedFlags(1), 0);
        return Unit.INSTANCE;
    }

    public InteractiveLayoutAction(fp.a_2 onBack, fp.a_2 onSettings, fp.l onInteractiveClick, InteractiveLandingViewModel interactiveLandingViewModel, int i) {
        this.onBack = onBack;
        this.onSettings = onSettings;
        this.onInteractiveClick = onInteractiveClick;
        this.viewModel = interactiveLandingViewModel;
    }
}
