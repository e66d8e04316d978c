/*
 * Keeps a modifier, an enabled flag and a flags value, and replays MagnifierComposables.slotsAlpha
 * with them whenever it is called with a Composer.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

public final class SlotsAlphaLambda implements Function2<Composer, Integer, Unit> {
    public final Modifier $modifier;
    public final boolean $enabled;
    public final int $flags;

    public SlotsAlphaLambda(Modifier modifier, boolean enabled, int flags) {
        this.$modifier = modifier;
        this.$enabled = enabled;
        this.$flags = flags;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        num.intValue();
        // Bit 1 is forced on before updateChangedFlags, whatever was stored. Stored flags 0 become
        // 1, and 4 becomes 5.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$flags | 1);
        MagnifierComposables.slotsAlpha(this.$modifier, this.$enabled, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
