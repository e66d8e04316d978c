/*
 * Holds a count, an item list, a click callback and a PaddingValues, and on invocation calls
 * OnboardingComposablesKt.SelectionRow with them and the received Composer. The flags are always
 * updateChangedFlags(3073), a constant, so nothing stored affects them; the incoming int is only
 * unboxed.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import java.util.ArrayList;
import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;

public final class StoryListContent implements Function2 {
    public final int count;

    public final ArrayList items;
    public final Function1 onItemClick;
    /**
     * Despite its name this is a PaddingValues, forwarded as the fourth SelectionRow argument.
     */
    public final PaddingValues modifier;

    public StoryListContent(int count, ArrayList items, Function1 onItemClick, PaddingValues modifier, int padding) {
        this.count = count;
        this.items = items;
        this.onItemClick = onItemClick;
        this.modifier = modifier;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(3073);
        OnboardingComposablesKt.SelectionRow(count, items, onItemClick, modifier, composer, changed);
        return Unit.INSTANCE;
    }
}
