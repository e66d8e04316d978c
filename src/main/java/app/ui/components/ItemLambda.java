/*
 * Function2 that calls BottomActionButtons.ActionButtonBar again with the captured modifier, click
 * action, enabled flag and two texts.
 */
package app.ui.components;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ItemLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final String primaryText;
    public final String secondaryText;
    public final int changed;
    public final int defaults;

    public ItemLambda(Modifier modifier, Function0 function0, boolean enabled, String str, String str2, int changed, int defaults) {
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = enabled;
        this.primaryText = str;
        this.secondaryText = str2;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        ((Number) obj2).intValue();
        // changed gets bit 0 set before updateChangedFlags, so a stored 6 becomes 7. defaults is
        // passed unchanged as the final argument, after the composer and the rebuilt flags.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        Composer composer = (Composer) obj;
        BottomActionButtons.ActionButtonBar(modifier, onClick, this.enabled, primaryText, secondaryText, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
