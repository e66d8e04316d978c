/*
 * A composable content lambda that redraws one matching item card with the item, its selected and
 * revealed flags, and the changed flags captured at construction.
 */
package app.matching;

import com.jalromex.sleepstories.domain.MatchingItem;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MatchingItemContent implements Function2 {
    public final MatchingItem item;
    public final boolean selected;
    public final boolean revealed;
    /**
     * Base changed flags for MatchingItemCard; the int passed to invoke does not replace them.
     */
    public final int flags;

    public MatchingItemContent(MatchingItem item, boolean z, boolean z2, int i) {
        this.item = item;
        this.selected = z;
        this.revealed = z2;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 is set on the stored flags before RecomposeScopeImplKt.updateChangedFlags; for example, flags 6 become 7.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        MatchingItemsScreenKt.MatchingItemCard(this.item, this.selected, this.revealed, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
