package n0;

import androidx.compose.runtime.Composer;
import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;
import androidx.navigation.compose.NavHostKt;

import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity;
import com.jalromex.sleepstories.ui.onboarding.OnboardingStep;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import navigation.OnboardingFlowNavigator;
import navigation.OnboardingNavGraph;
import kotlin.jvm.functions.Function2;

/**
 * Compose content inside the onboarding theme: the onboarding NavHost. Its nav controller is handed
 * to OnboardingFlowNavigator, and it starts on the route named by the "initialStep" extra that
 * OnboardingFlowNavigator.startOnboarding puts on the intent.
 */
public final class r0_2 implements Function2 {
    public final OnboardingActivity activity;

    public r0_2(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        final Composer composer2 = (Composer) composer;
        final int changed = (Integer) o;
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            final NavHostController navController = NavHostControllerKt.rememberNavController(new Navigator[0], composer2, 0);
            ((OnboardingFlowNavigator) activity.getFlowNavigator().getValue()).setNavController(navController);
            final OnboardingStep initialStep = (OnboardingStep) activity.getIntent().getSerializableExtra("initialStep");
            Object graph = composer2.rememberedValue();
            if (graph == Composer.Companion.getEmpty()) {
                graph = new OnboardingNavGraph();
                composer2.updateRememberedValue(graph);
            }
            // Only the controller, the start route and the graph are given; the rest keep their defaults.
            NavHostKt.NavHost(navController, initialStep.name(), null, null, null, null, null, null, null, null,
                    (Function1) graph, composer2, 0, 0, 1020);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
