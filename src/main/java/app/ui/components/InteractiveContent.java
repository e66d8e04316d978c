package app.ui.components;

import com.jalromex.sleepstories.domain.Interactive;

import kotlin.Unit;

/**
 * Replays interactiveTile with the captured tile, dimensions and callback. The changedArg given to
 * invoke is not read.
 */
public final class InteractiveContent implements fp.p_2 {
    public final Interactive $interactive;
    public final t3.g_2 $dimensions;
    public final fp.a_2 $onClick;
    public final int $$changed;

    public InteractiveContent(Interactive interactive, t3.g_2 dimensions, fp.a_2 onClick, int changed) {
        $interactive = interactive;
        $dimensions = dimensions;
        $onClick = onClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        f1.q_2 composer = (f1.q_2) composerArg;
        int flags = f1.j3_2.a($$changed | 1);
        TileComposablesKt.interactiveTile($interactive, $dimensions, $onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
