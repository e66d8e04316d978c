/*
 * Function2 that calls SpeechBubbleTailKt.SpeechBubbleShape again with the captured modifier,
 * direction, text, padding and tail flag. The incoming int is read only to unbox it.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SelectableItemLambda implements Function2 {
    public final Modifier modifier;
    public final Direction direction;
    public final String text;
    public final PaddingValues padding;
    public final boolean showTail;
    public final int changed;
    public final int defaults;

    public SelectableItemLambda(Modifier modifier, Direction direction, String str, PaddingValues padding, boolean showTail, int changed, int defaults) {
        this.modifier = modifier;
        this.direction = direction;
        this.text = str;
        this.padding = padding;
        this.showTail = showTail;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed gets bit 0 set before updateChangedFlags, so 0 becomes 1. defaults is forwarded
        // untouched as the final argument, after the rebuilt flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        SpeechBubbleTailKt.SpeechBubbleShape(this.modifier, direction, this.text, padding, showTail, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
