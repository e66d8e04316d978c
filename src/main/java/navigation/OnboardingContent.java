/*
 * Composable body for the onboarding activity. It renders the theme overlay around content built
 * for this activity, or skips the group when Compose reports nothing to do.
 */
package navigation;

import com.jalromex.sleepstories.ui.onboarding.OnboardingActivity;

import app.ui.compose.MainComposables;

import androidx.compose.runtime.Composer;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import n0.r0_2;

import n1.j_2;

public final class OnboardingContent implements Function2 {
    public final OnboardingActivity activity;

    public OnboardingContent(OnboardingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object composerValue, Object changedValue) {
        Composer composer = (Composer) composerValue;
        int changed = ((Integer) changedValue).intValue();
        int initialValue = OnboardingActivity.$stable;
        // With changed 2 the group may be skipped; with 0 or 3 the overlay is always drawn.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            MainComposables.renderThemeOverlay(j_2.b(-1646492391, new r0_2(activity), composer), composer, 6);
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
