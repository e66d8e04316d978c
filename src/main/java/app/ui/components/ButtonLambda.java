/*
 * Captures every argument of one PlayerComponentsKt.IconButton call so that the call can be
 * replayed. The generic invoke unboxes its two arguments into the typed invoke. The typed invoke
 * passes the stored values in IconButton's order and uses the three stored flag words instead of
 * the changed value it receives.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.text.TextStyle;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ButtonLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final String label;
    public final long color;
    public final androidx.compose.material3.ButtonColors textColor;
    public final String text;
    public final float elevation;
    public final TextStyle textStyle;
    public final androidx.compose.ui.graphics.painter.Painter shape;
    public final Color background;
    public final int changedA;
    public final int changedB;
    public final int changedC;

    /**
     * All fourteen values are stored as given, with no copies and no checks, so a null modifier or
     * onClick reaches IconButton unchanged.
     */
    public ButtonLambda(Modifier modifier, Function0 onClick, boolean enabled, String label, long color, androidx.compose.material3.ButtonColors textColor, String text, float elevation, TextStyle textStyle, androidx.compose.ui.graphics.painter.Painter shape, Color background, int changedA, int changedB, int changedC) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.enabled = enabled;
        this.label = label;
        this.color = color;
        this.textColor = textColor;
        this.text = text;
        this.elevation = elevation;
        this.textStyle = textStyle;
        this.shape = shape;
        this.background = background;
        this.changedA = changedA;
        this.changedB = changedB;
        this.changedC = changedC;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // A changed argument that is not an Integer throws a ClassCastException here, and the
        // typed invoke does not use the unboxed value.
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    /**
     * The changed parameter is ignored, so every replay passes IconButton the same flags that were
     * captured at construction.
     */
    public final void invoke(Composer composer, int changed) {
        // Three flag words: changedA gets its low bit set, changedB goes through RecomposeScopeImplKt.updateChangedFlags without
        // that bit, and changedC is passed raw.
        PlayerComponentsKt.IconButton(this.modifier, this.onClick, this.enabled, this.label, this.color, this.textColor, this.text, this.elevation, this.textStyle, this.shape, this.background, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedA | 1), RecomposeScopeImplKt.updateChangedFlags(this.changedB), this.changedC);
    }
}
