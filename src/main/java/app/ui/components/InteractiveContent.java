/*
 * Re-runs interactiveTile with the captured item, dimensions and click callback, so the tile can
 * compose again with whichever Composer invoke receives.
 */
package app.ui.components;

import com.jalromex.sleepstories.domain.Interactive;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Dp;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class InteractiveContent implements Function2 {
    public final Interactive $interactive;
    public final Dp $dimensions;
    public final Function0 $onClick;
    public final int $$changed;

    public InteractiveContent(Interactive interactive, Dp dimensions, Function0 onClick, int changed) {
        $interactive = interactive;
        $dimensions = dimensions;
        $onClick = onClick;
        $$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        // changedArg is not read, and the stored mask, with bit 0 set, goes through
        // updateChangedFlags. Unlike the other tile wrappers here, no default mask is passed.
        int flags = RecomposeScopeImplKt.updateChangedFlags($$changed | 1);
        TileComposablesKt.interactiveTile($interactive, $dimensions, $onClick, composer, flags);
        return Unit.INSTANCE;
    }
}
