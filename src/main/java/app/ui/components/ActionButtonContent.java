/*
 * Holds every argument for a FilledButton call and, when invoked with a Composer, calls
 * ButtonsKt.FilledButton again with those same stored values in the same order. The incoming int
 * is unboxed but not used; the change flags instead come from the stored changedFlags with bit 0
 * added, so each call sees the original arguments.
 */
package app.ui.components;

import androidx.compose.ui.text.TextStyle;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.Modifier;

public final class ActionButtonContent implements Function2 {

    public final Modifier modifier;
    public final boolean enabled;
    public final Function0 onClick;
    public final boolean loading;
    public final String title;
    public final TextStyle textStyle;
    public final String subtitle;
    public final boolean checked;
    public final Modifier shape;
    /**
     * Supplied at construction; invoke ORs in 1 before use, so 6 becomes 7 and 7 stays 7.
     */
    public final int changedFlags;

    public ActionButtonContent(Modifier modifier, boolean enabled, Function0 onClick,
                        boolean loading, String title, TextStyle textStyle, String subtitle,
                        boolean checked, Modifier shape, int changedFlags) {
        this.modifier = modifier;
        this.enabled = enabled;
        this.onClick = onClick;
        this.loading = loading;
        this.title = title;
        this.textStyle = textStyle;
        this.subtitle = subtitle;
        this.checked = checked;
        this.shape = shape;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object param1, Object param2) {
        Composer composer = (Composer) param1;
        ((Integer) param2).intValue();
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        ButtonsKt.FilledButton(modifier, enabled, onClick, loading, title, textStyle, subtitle,
                checked, shape, composer, changed);
        return Unit.INSTANCE;
    }
}
