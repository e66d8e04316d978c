/*
 * Bundles three no-argument actions behind one Function0, chosen by mode, and each returns Unit.
 * Mode 0 resolves six lazily injected helpers on an IntroActivity and stores the activity in each
 * one. Mode 1 sets a MutableState to true, and any other mode invokes a wrapped Function0.
 */
package app.intro;

import app.home.ActiveActivityTracker;

import app.subscribe.ActivityReference;

import com.jalromex.sleepstories.ui.account.LoginNavigator;
import com.jalromex.sleepstories.ui.intro.ActivityHolder;
import com.jalromex.sleepstories.ui.intro.IntroActivity;
import com.jalromex.sleepstories.ui.profiles.ProfilesNavigator;

import androidx.compose.runtime.MutableState;

import kotlin.jvm.functions.Function0;

import kotlin.Unit;

import navigation.OnboardingFlowNavigator;

public final class IntroStartupAction implements Function0 {
    // Selects which of the bundled actions runs.
    public final int mode;
    /**
     * Must be an IntroActivity for mode 0, a MutableState for mode 1 and a Function0 otherwise, or
     * invoke throws ClassCastException.
     */
    public final Object target;

    public IntroStartupAction(int mode, Object target) {
        this.mode = mode;
        this.target = target;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object target = this.target;
        switch (mode) {
            case 0:
                {
                    // Hands the intro activity to every injected navigation helper.
                    IntroActivity activity = (IntroActivity) target;
                    ((ActiveActivityTracker) activity.activeActivityTracker.getValue()).activity = activity;
                    ((LoginNavigator) activity.loginNavigator.getValue()).activity = activity;
                    ((ActivityReference) activity.activityReference.getValue()).activity = activity;
                    ((ProfilesNavigator) activity.profilesNavigator.getValue()).activity = activity;
                    ((OnboardingFlowNavigator) activity.onboardingFlowNavigator.getValue()).activity = activity;
                    ((ActivityHolder) activity.activityHolder.getValue()).activity = activity;
                    // Each getValue creates its helper on first use. Running this again only
                    // overwrites the same fields with the same activity.
                    return Unit.INSTANCE;
                }
            case 1:
                ((MutableState) target).setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            default:
                {
                    ((Function0) target).invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
