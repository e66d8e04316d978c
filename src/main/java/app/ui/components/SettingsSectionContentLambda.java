/*
 * Restart lambda that re-invokes ButtonByType with the ten arguments captured at construction plus
 * two flag words rebuilt from the saved ones. Each constructor argument lands in the field of the
 * same position, so constructor and call order must stay aligned with ButtonByType's parameter
 * list.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class SettingsSectionContentLambda implements Function2 {
    public final Modifier modifier;
    public final ButtonStyle style;
    public final boolean enabled;
    public final f3.b_2 colors;
    public final String text;
    public final boolean showLabel;
    public final Function0 onClick;
    public final String label;
    public final boolean isEnabled;
    public final PaddingValues textStyle;
    public final int changedBits;
    public final int defaultBits;

    public SettingsSectionContentLambda(Modifier modifier, ButtonStyle style, boolean enabled, f3.b_2 colors, String text, boolean showLabel, Function0 onClick, String label, boolean isEnabled, PaddingValues textStyle, int changedBits, int defaultBits) {

        this.modifier = modifier;
        this.style = style;
        this.enabled = enabled;
        this.colors = colors;
        this.text = text;
        this.showLabel = showLabel;
        this.onClick = onClick;
        this.label = label;
        this.isEnabled = isEnabled;
        this.textStyle = textStyle;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // The incoming flag argument is cast to Number and discarded.
        Composer composer = (Composer) composerArg;
        ((Number) changedArg).intValue();
        // The changed word gets bit 1 ORed in before updateChangedFlags, while the default word
        // passes through updateChangedFlags without it; with saved bits 6 and 2 the calls are
        // updateChangedFlags(7) and updateChangedFlags(2).
        int changed = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
        int defaults = RecomposeScopeImplKt.updateChangedFlags(this.defaultBits);
        ButtonsKt.ButtonByType(this.modifier, this.style, this.enabled, this.colors, this.text,
                this.showLabel, this.onClick, this.label, this.isEnabled, this.textStyle,
                composer, changed, defaults);
        return Unit.INSTANCE;
    }
}
