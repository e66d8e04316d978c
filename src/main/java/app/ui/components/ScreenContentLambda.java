/*
 * Function2 that calls ButtonsKt.PrimaryButton again with all eight captured arguments in their
 * original order: modifier, enabled, onClick, loading, text, style, fillWidth and padding.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ScreenContentLambda implements Function2 {
    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean loading;
    public final String text;
    public final f3.b_2 style;
    public final boolean fillWidth;
    public final PaddingValues padding;
    public final int changed;

    /**
     * Each field is copied straight from the parameter of the same name and maps one-to-one onto a
     * PrimaryButton argument, except changed.
     */
    public ScreenContentLambda(Modifier modifier, boolean enabled, Function0 onClick, boolean loading, String text, f3.b_2 style, boolean fillWidth, PaddingValues padding, int changed) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.loading = loading;
        this.text = text;
        this.style = style;
        this.fillWidth = fillWidth;
        this.padding = padding;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // Bit 0 is always set on the stored flags before they go through RecomposeScopeImplKt.updateChangedFlags; the incoming
        // int is read as a number and otherwise ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        // For example, a stored changed of 0x30 reaches updateChangedFlags as 0x31.
        ButtonsKt.PrimaryButton(modifier, enabled, this.onClick, loading, text, style, fillWidth, padding, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
