/*
 * A composable content lambda that renders the matching screen for a view model and a done flag
 * captured at construction.
 */
package app.matching;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class MatchingGroupContent implements Function2 {
    public final MatchingInteractiveViewModel matching;
    public final boolean isDone;

    public MatchingGroupContent(MatchingInteractiveViewModel matchingInteractiveViewModel, boolean z, int i) {
        this.matching = matchingInteractiveViewModel;
        this.isDone = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer2 = (Composer) obj;
        ((Integer) obj2).intValue();
        // The changed flags are always recomputed from 1, whatever int the caller passes.
        MatchingItemsScreenKt.MatchingScreen(this.matching, this.isDone, composer2, RecomposeScopeImplKt.updateChangedFlags(1));
        return Unit.INSTANCE;
    }
}
