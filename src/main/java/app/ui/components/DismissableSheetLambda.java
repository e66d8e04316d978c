/*
 * Replays PlayerComponents.dismissableSheet with a modifier, a dismiss callback, an enabled flag
 * and two strings captured at construction. The typed invoke ignores its changed argument and
 * sends the stored flags with the low bit set.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class DismissableSheetLambda implements Function2 {
    public final Modifier modifier;
    public final Function0 onDismiss;
    public final boolean enabled;
    public final String title;
    public final String subtitle;
    public final int changed;

    /**
     * Constructor parameters come in a different order from the fields, with the flags first, so
     * call sites must follow this order and not the field list.
     */
    public DismissableSheetLambda(int changed, Function0 onDismiss, String title, String subtitle, Modifier modifier, boolean enabled) {
        this.modifier = modifier;
        this.onDismiss = onDismiss;
        this.enabled = enabled;
        this.title = title;
        this.subtitle = subtitle;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        invoke((Composer) composer, ((Integer) changed).intValue());
        return Unit.INSTANCE;
    }

    public final void invoke(Composer composer, int changed) {
        PlayerComponents.dismissableSheet(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.onDismiss, this.title, this.subtitle, this.modifier, this.enabled);
    }
}
