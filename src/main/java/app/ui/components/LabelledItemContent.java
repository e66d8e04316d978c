/*
 * Captures the arguments of EmptyPlaylistView.EmptyPlaylistContent (a modifier, a label, a
 * StoryMenuItem and a selected flag) and calls it again with the Composer it is invoked with. The
 * incoming int is not used. The change flags come from changedFlags with bit 0 set, and
 * defaultFlags is forwarded as it is.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;

public final class LabelledItemContent implements Function2 {
    public final Modifier modifier;
    public final String label;
    public final StoryMenuItem item;
    public final boolean selected;
    public final int changedFlags;
    public final int defaultFlags;

    public LabelledItemContent(Modifier modifier, String label, StoryMenuItem item, boolean selected, int changedFlags, int defaultFlags) {
        this.modifier = modifier;
        this.label = label;
        this.item = item;
        this.selected = selected;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        // OR-ing in 1 keeps the other bits: changedFlags 8 becomes 9.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        EmptyPlaylistView.EmptyPlaylistContent(modifier, label, item, selected, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
