/*
 * Replays ErrorViews.errorButton with a modifier, a label and a click callback captured at
 * construction.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ModifiedClickableLambda implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final Function0 onClick;
    public final int changed;
    public final int mask;

    /**
     * Parameters arrive flags first, in a different order from the fields.
     */
    public ModifiedClickableLambda(int changed, int mask, Function0 onClick, String label, Modifier modifier) {
        this.modifier = modifier;
        this.label = label;
        this.onClick = onClick;
        this.changed = changed;
        this.mask = mask;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // errorButton takes the flags first: the stored changed word with its low bit set through
        // updateChangedFlags, then mask unchanged, then the composer. The changed argument of this
        // invoke is ignored.
        ErrorViews.errorButton(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.mask, composer, this.onClick, this.label, this.modifier);
    }
}
