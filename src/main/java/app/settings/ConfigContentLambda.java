/*
 * Compose lambda that captures the arguments of one ProfileIconComposables.ActionButton call,
 * namely modifier, click callback, enabled flag, text, a color held as a long and a z0.r0_2, and
 * replays them with whatever Composer it is invoked with.
 */
package app.settings;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

public final class ConfigContentLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean enabled;
    public final String text;
    public final long color;
    public final z0.r0_2 config;

    /**
     * flags is dropped and every field is final, so each invoke draws the same button with the
     * same callback.
     */
    public ConfigContentLambda(Modifier modifier, Function0 function0, boolean enabled, String text, long color, z0.r0_2 config, int flags) {
        this.modifier = modifier;
        this.onClick = function0;
        this.enabled = enabled;
        this.text = text;
        this.color = color;
        this.config = config;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        ((Integer) p2).intValue();
        // Always passes RecomposeScopeImplKt.updateChangedFlags(1597447); the incoming int is ignored.
        int changed = RecomposeScopeImplKt.updateChangedFlags(1597447);
        ProfileIconComposables.ActionButton(this.modifier, this.onClick, this.enabled, this.text, this.color, this.config, composer, changed);
        return Unit.INSTANCE;
    }
}
