package app.tiles;

import kotlin.Unit;

public final class AnimationSpecConfigurer implements fp.l {
    @Override
    public final Object invoke(Object obj) {
        w.q0_2.b_2 keyframes = (w.q0_2.b_2) obj;
        // One-second cycle: dip to 0.7, overshoot to 1.1, then settle back to 1.0
        keyframes.a = 1000;
        Float full = 1.0F;
        jr.a_2 firstFrame = keyframes.e(full, 0);
        w.w_2 easing = w.c0_2.a;
        firstFrame.b = easing;
        Float dipped = 0.7F;
        // 0.7 is held from 200 to 350 before the rise.
        keyframes.e(dipped, 200).b = easing;
        keyframes.e(dipped, 350).b = easing;
        keyframes.e(1.1F, 550).b = w.c0_2.b;
        keyframes.e(1.05F, 700).b = w.c0_2.c;
        keyframes.e(full, 1000).b = easing;
        return Unit.INSTANCE;
    }
}
