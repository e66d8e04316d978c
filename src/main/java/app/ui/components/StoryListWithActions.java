/*
 * Captures the arguments of OnboardingComposablesKt.SelectionList (an item list, a content
 * composable, select and delete callbacks, a modifier and a ListState) and calls it again with the
 * Composer it is invoked with. The int argument is not used. The flags are changedFlags with bit 0
 * set, passed through updateChangedFlags.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import lists.ListState;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class StoryListWithActions implements Function2 {

    public final ArrayList items;
    public final Function2 content;
    public final Function1 onSelect;
    public final Function1 onDelete;
    public final Modifier modifier;
    public final ListState listState;
    public final int changedFlags;

    public StoryListWithActions(ArrayList items, Function2 content, Function1 onSelect, Function1 onDelete, Modifier modifier, ListState listState, int padding) {
        this.items = items;
        this.content = content;
        this.onSelect = onSelect;
        this.onDelete = onDelete;
        this.modifier = modifier;
        this.listState = listState;
        // The constructor's padding parameter is what becomes changedFlags, so callers must pass
        // change flags in that position.
        this.changedFlags = padding;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        OnboardingComposablesKt.SelectionList(items, content, onSelect, onDelete, modifier, listState, composer, changed);
        return Unit.INSTANCE;
    }
}
