/*
 * Holds the arguments of one PlayerComponentsKt.SearchActionButton call and repeats that call each
 * time the composer invokes this object with a Composer and an Integer. The Integer is unboxed and
 * dropped. The changed mask passed on is built from a constant.
 */
package app.ui.components;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.RecomposeScopeImplKt;

public final class ActionButtonContent4 implements Function2 {
    public final Modifier modifier;
    public final Function0 onClick;
    public final boolean isEnabled;
    public final String title;
    public final String subtitle;

    /**
     * Only the modifier, the click callback, the enabled flag and the two strings are kept for the
     * repeated call.
     */
    public ActionButtonContent4(final int flags, final Function0 onClick, final String title, final String subtitle, final Modifier modifier, final boolean isEnabled) {
        this.modifier = modifier;
        this.onClick = onClick;
        this.isEnabled = isEnabled;
        this.title = title;
        this.subtitle = subtitle;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // The mask is always updateChangedFlags(7), whatever the caller passed, so the callee
        // receives the same int on every call.
        final int changed = RecomposeScopeImplKt.updateChangedFlags(7);
        PlayerComponentsKt.SearchActionButton(this.modifier, this.onClick, this.isEnabled, this.title, this.subtitle, composer, changed);
        return Unit.INSTANCE;
    }
}
