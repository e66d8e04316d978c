/*
 * One Function0 class with three behaviors chosen by variant, and multiState must hold the type
 * that behavior casts to. Variant 0 expects a PagerState, variant 1 a SubscribeActivity, and any
 * other value a LottieAnimationState. A mismatched pair fails with ClassCastException when
 * invoked.
 */
package app.onboarding;

import com.jalromex.sleepstories.ui.account.LoginNavigator;
import com.jalromex.sleepstories.ui.profiles.ActivityHolder;
import com.jalromex.sleepstories.ui.subscription.SubscribeActivity;

import app.home.ActiveActivityTracker;
import app.subscribe.ActivityReference;

import androidx.compose.foundation.pager.PagerState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class MultiStateLambda implements Function0 {
    public final int variant;
    public final Object multiState;

    public MultiStateLambda(int variant, Object multiState) {
        this.variant = variant;
        this.multiState = multiState;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Object multiState = this.multiState;
        switch (variant) {
            case 0:
                float offset = ((PagerState) multiState).getCurrentPageOffsetFraction();
                // Maps the page offset fraction to a value between 0.5 and 1.0. An offset of 0
                // gives 1.0, 0.25 gives 0.875, and ±0.5 gives 0.5.
                return Float.valueOf(((1.0f - ((4.0f * offset) * offset)) / 2.0f) + 0.5f);
            case 1:
                // Hands the same activity to four services, then returns Unit.
                SubscribeActivity activity = (SubscribeActivity) multiState;
                ((ActiveActivityTracker) activity.getSessionService()).setActivity(activity);
                ((LoginNavigator) activity.getLoginNavigator()).setActivity(activity);
                ((ActivityHolder) activity.getProfileService()).setActivity(activity);
                ((ActivityReference) activity.getSleepService()).setActivity(activity);
                return Unit.INSTANCE;
            default:
                com.airbnb.lottie.compose.LottieAnimationState animationState = (com.airbnb.lottie.compose.LottieAnimationState) multiState;
                // The animation's current value is unboxed through Number and returned as a boxed
                // Float.
                return Float.valueOf(((Number) animationState.getValue()).floatValue());
        }
    }
}
