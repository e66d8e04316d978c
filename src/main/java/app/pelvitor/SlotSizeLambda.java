/*
 * Holds a packed long of parameters and a flags value. Each time it is called with a Composer, it
 * replays MagnifierComposables.slotSize with them.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SlotSizeLambda implements Function2<Composer, Integer, Unit> {
    public final long $parameters;
    public final int $flags$delegate;

    public SlotSizeLambda(long parameters, int flags) {
        this.$parameters = parameters;
        this.$flags$delegate = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // The stored flags are ORed with 1 before updateChangedFlags, so that bit is always set in
        // the mask passed on. For example, flags 6 becomes 7.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags$delegate | 1);
        MagnifierComposables.slotSize(this.$parameters, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
