/*
 * Stores a TextStyle, a color, two FontStyle values and a text, and on invocation calls
 * ButtonsKt.TextLabel with them and the received Composer. The flags are changedFlags with bit 0
 * added through updateChangedFlags, and defaultFlags passes through; the incoming int is only
 * unboxed.
 */
package app.ui.components;

import app.codec.FontStyle;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

public final class StyledTextContent implements Function2 {

    public final TextStyle textStyle;

    /**
     * A color held as a long, forwarded unchanged as TextLabel's second argument.
     */
    public final long color;
    /**
     * Typed FontStyle, like subtitleStyle; both are forwarded without checks.
     */
    public final FontStyle fontWeight;
    public final String text;
    public final FontStyle subtitleStyle;
    public final int changedFlags;
    public final int defaultFlags;

    public StyledTextContent(TextStyle textStyle, long color, FontStyle fontWeight, String text, FontStyle subtitleStyle, int changedFlags, int defaultFlags) {
        this.textStyle = textStyle;
        this.color = color;
        this.fontWeight = fontWeight;
        this.text = text;
        this.subtitleStyle = subtitleStyle;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ButtonsKt.TextLabel(textStyle, color, fontWeight, text, subtitleStyle, composer, changed, defaultFlags);
        return Unit.INSTANCE;
    }
}
