/*
 * Replays one PlayerComponentsKt.ActionButtonContent call with the seven arguments captured at
 * construction. The generic invoke unboxes the composer and the changed int, and the typed invoke
 * forwards the stored values instead of that int.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ClickableButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final String label;
    public final long color;
    public final androidx.compose.material3.ButtonColors textColor;
    public final float elevation;
    public final int changed;

    public ClickableButtonLambda(Modifier modifier, Function0 onClick, boolean enabled, String label, long color, androidx.compose.material3.ButtonColors textColor, float elevation, int changed) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.color = color;
        this.textColor = textColor;
        this.elevation = elevation;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        // The stored changed word gets its low bit set before updateChangedFlags, and the trailing
        // 0 is passed as the last flag word, so every replay sends the same flags whatever changed
        // value arrives.
        PlayerComponentsKt.ActionButtonContent(this.modifier, this.onClick, this.enabled, this.label, this.color, this.textColor, this.elevation, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
    }
}
