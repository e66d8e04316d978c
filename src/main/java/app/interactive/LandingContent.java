package app.interactive;

import android.app.Activity;

import com.zaltevio.interactives.landing.InteractiveLandingActivity;

import androidx.compose.runtime.Composer;

import fp.Function1;
import fp.Function2;

import kotlin.Unit;

import w8.a1_2;
import w8.q0_2;

import y8.m0_2;

/**
 * Root composable content for the landing activity.
 */
public final class LandingContent implements Function2 {
    public final InteractiveLandingActivity this$0;

    public LandingContent(InteractiveLandingActivity interactiveLandingActivity) {
        this.this$0 = interactiveLandingActivity;
    }

    @Override // fp.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Integer) obj2).intValue();
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            q0_2 controller = gb.d_2.i(new a1_2[0], composer);
            Activity activity = this.this$0;
            // A missing landing_ref extra falls back to "landing".
            String stringExtra = activity.getIntent().getStringExtra("landing_ref");
            if (stringExtra == null) {
                stringExtra = "landing";
            }
            // A new LandingLambda is made only when activityChanged is true or remembered equals
            // Composer.a_2.a; otherwise the earlier object is reused.
            boolean activityChanged = composer.changedInstance(activity);
            Object remembered = composer.rememberedValue();
            if (activityChanged || remembered == Composer.a_2.a) {
                remembered = new LandingLambda(0, activity);
                composer.updateRememberedValue(remembered);
            }
            m0_2.b(controller, stringExtra, null, null, null, null, null, null, (Function1) remembered, composer, 0, 0);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
