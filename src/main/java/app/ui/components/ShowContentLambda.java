/*
 * Function2 that calls SwitchRowsKt.SwitchRow again with the captured modifier, title, enabled
 * flag, action callback, colour, text style and switch colours.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ShowContentLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final boolean enabled;
    public final Function1 onAction;
    /**
     * color is a raw long passed straight through, not a boxed Color.
     */
    public final long color;
    public final TextStyle style;
    public final androidx.compose.material.SwitchColors colors;
    public final int changed;

    public ShowContentLambda(Modifier modifier, String str, boolean enabled, Function1 function1, long color, TextStyle style, androidx.compose.material.SwitchColors colors, int changed) {
        this.modifier = modifier;
        this.title = str;
        this.enabled = enabled;
        this.onAction = function1;
        this.color = color;
        this.style = style;
        this.colors = colors;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Only changed is adjusted: bit 0 is set, so a stored 2 becomes 3. The trailing argument
        // is always 0, never a captured value.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        SwitchRowsKt.SwitchRow(this.modifier, title, enabled, onAction, color, style, colors, composer, changedFlags, 0);
        return Unit.INSTANCE;
    }
}
