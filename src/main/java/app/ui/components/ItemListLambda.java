/*
 * Replays SearchFilterUi.showFilterPanel with a modifier, an item list, per-item content, a header
 * callback and a ScreenState captured at construction. The generic invoke unboxes the composer and
 * the changed int. The typed invoke then uses the stored changed word, with its low bit set,
 * instead of that int.
 */
package app.ui.components;

import java.util.List;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemListLambda implements Function2 {
    public final Modifier modifier;
    /**
     * items holds the caller's List reference, not a copy, so later changes to that list show up
     * in the next replay.
     */
    public final List items;
    public final Function3 itemContent;
    public final Function0 header;
    public final app.search.ScreenState state;
    public final int changed;

    public ItemListLambda(Modifier modifier, List items, Function3 itemContent, Function0 header, app.search.ScreenState state, int changed) {
        this.modifier = modifier;
        this.items = items;
        this.itemContent = itemContent;
        this.header = header;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        SearchFilterUi.showFilterPanel(this.modifier, this.items, this.itemContent, this.header, this.state, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1));
    }
}
