/*
 * Fills in the KeyframesSpecConfig passed as the single argument and returns Unit. It sets a 1000
 * ms duration, then registers six keyframes at rising times, and each keyframe is tied to one of
 * three easings from w.c0_2.
 */
package app.tiles;

import androidx.compose.animation.core.Easing;
import androidx.compose.animation.core.KeyframesSpec;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class AnimationSpecConfigurer implements Function1 {
    @Override
    public final Object invoke(Object obj) {
        KeyframesSpec.KeyframesSpecConfig keyframes = (KeyframesSpec.KeyframesSpecConfig) obj;
        // One-second cycle: dip to 0.7, overshoot to 1.1, then settle back to 1.0
        keyframes.setDurationMillis(1000);
        Float full = 1.0F;
        KeyframesSpec.KeyframeEntity firstFrame = keyframes.at(full, 0);
        Easing easing = w.c0_2.a;
        keyframes.using(firstFrame, easing);
        Float dipped = 0.7F;
        keyframes.using(keyframes.at(dipped, 200), easing);
        // The keyframes at 200 and 350 ms both hold 0.7, so the value stays flat for 150 ms before
        // it rises.
        keyframes.using(keyframes.at(dipped, 350), easing);
        keyframes.using(keyframes.at(1.1F, 550), w.c0_2.b);
        // The value 1.05 at 700 ms is an intermediate step between the 1.1 peak at 550 ms and the
        // final 1.0 at 1000 ms.
        keyframes.using(keyframes.at(1.05F, 700), w.c0_2.c);
        keyframes.using(keyframes.at(full, 1000), easing);
        return Unit.INSTANCE;
    }
}
