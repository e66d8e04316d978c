/*
 * Keeps the six non-Composer arguments of renderItemSlots, including the shared remainingItems
 * state and the ItemSlotsSize. It rebuilds that call each time it is invoked with a new Composer.
 */
package app.pelvitor;

import kotlin.jvm.functions.Function2;
import java.util.List;
import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.MutableState;

/**
 * Replays MelvoRiaOverlayKt.renderItemSlots with the captured slots, size and token.
 */
public final class ItemSlotsDrawLambda implements Function2<Composer, Integer, Unit> {
    public final int $flags$delegate;
    public final MutableState $remainingItems;
    public final List $slots;
    public final Function2 $onLoaded;
    public final ItemSlotsSize $slotsSize;
    public final long $token;

    public ItemSlotsDrawLambda(int flags, MutableState remainingItems, List slots, Function2 onLoaded, ItemSlotsSize slotsSize, long token, int changed) {
        this.$flags$delegate = flags;
        this.$remainingItems = remainingItems;
        this.$slots = slots;
        this.$onLoaded = onLoaded;
        this.$slotsSize = slotsSize;
        this.$token = token;
    }

    @Override
    public final Unit invoke(Composer composer, Integer num) {
        // The caller's Integer is only unboxed. The mask sent on comes from updateChangedFlags
        // applied to a fixed constant, independent of both the caller's value and the stored flags
        // field.
        num.intValue();
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(3073);
        // flags$delegate is passed as the first plain argument, not as the changed mask.
        MelvoRiaOverlayKt.renderItemSlots(this.$flags$delegate, this.$remainingItems, this.$slots, this.$onLoaded, this.$slotsSize, this.$token, composer, updatedFlags);
        return Unit.INSTANCE;
    }
}
