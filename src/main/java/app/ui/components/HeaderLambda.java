/*
 * Function2 that calls ParentalGateComponents.Header again with the captured modifier, title,
 * colour, setting and onChange callback, in that order.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import androidx.compose.ui.graphics.Color;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class HeaderLambda implements Function2 {
    public final Modifier modifier;
    public final String title;
    public final Color color;
    public final ParentalGateSetting setting;
    public final Function1 onChange;
    public final int changed;

    public HeaderLambda(Modifier modifier, String str, Color color, ParentalGateSetting parentalGateSetting, Function1 function1, int changed) {
        this.modifier = modifier;
        this.title = str;
        this.color = color;
        this.setting = parentalGateSetting;
        this.onChange = function1;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // The stored changed value is reused rather than a fixed word, with bit 0 set. For
        // example, a stored 0x30 reaches updateChangedFlags as 0x31.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        ParentalGateComponents.Header(this.modifier, title, this.color, setting, onChange, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
