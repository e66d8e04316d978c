/*
 * Compose content lambda for the interactive landing activity. When the composer decides the group
 * must run, it creates a navigation controller and takes the start route from the intent's
 * "landing_ref" extra. It passes both, with a remembered LandingLambda, to m0_2.b; otherwise it
 * skips the group.
 */
package app.interactive;

import android.app.Activity;

import com.zaltevio.interactives.landing.InteractiveLandingActivity;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.navigation.NavHostController;
import androidx.navigation.Navigator;
import androidx.navigation.compose.NavHostControllerKt;

import y8.m0_2;

public final class LandingContent implements Function2 {
    public final InteractiveLandingActivity this$0;

    public LandingContent(InteractiveLandingActivity interactiveLandingActivity) {
        this.this$0 = interactiveLandingActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        // The low two bits of changed equal 2 when nothing changed. For example, changed = 2 gives
        // false, and the composer may then skip, while changed = 0 or 3 forces the body to run.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            NavHostController controller = NavHostControllerKt.rememberNavController(new Navigator[0], composer, 0);
            Activity activity = this.this$0;
            String stringExtra = activity.getIntent().getStringExtra("landing_ref");
            // A missing extra falls back to the "landing" route, so the controller always gets a
            // non-null start string.
            if (stringExtra == null) {
                stringExtra = "landing";
            }
            // A new LandingLambda is made only when activityChanged is true or remembered equals
            // Composer.Companion.getEmpty(); otherwise the earlier object is reused.
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (activityChanged || remembered == Composer.Companion.getEmpty()) {
                remembered = new LandingLambda(0, activity);
                composer.updateRememberedValue(remembered);
            }
            m0_2.b(controller, stringExtra, null, null, null, null, null, null, (Function1) remembered, composer, 0, 0);
        } else {
            // Skipping keeps the earlier composition, including the remembered LandingLambda,
            // unchanged.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
