/*
 * Replays a ProfilesScreenKt.ProfilesTitleBar call with the Composer it receives. It reorders its
 * stored fields into the title bar's parameter order: modifier, text, enabled, then the click
 * callback.
 */
package app.profiles;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class TextFieldRenderer implements Function2 {
    /**
     * These are the original call's changed flags. invoke sets their lowest bit before conversion.
     */
    public final int changed;
    public final Function0 onClick;
    public final String text;
    public final Modifier modifier;
    public final boolean enabled;

    public TextFieldRenderer(int i, Function0 function0, String str, Modifier modifier, boolean z) {
        this.changed = i;
        this.onClick = function0;
        this.text = str;
        this.modifier = modifier;
        this.enabled = z;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // The trailing 0 is a second flag word passed as all zero bits.
        ProfilesScreenKt.ProfilesTitleBar(this.modifier, this.text, this.enabled, this.onClick, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), 0);
        return Unit.INSTANCE;
    }
}
