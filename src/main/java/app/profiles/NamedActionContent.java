/*
 * Function2 that replays ProfilesScreenKt2.navigationRow with a captured int, action and name,
 * taking the composer from p1.
 */
package app.profiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class NamedActionContent implements Function2 {
    // Recomposes a navigation row with the captured arguments.

    public final String name;
    public final int flags;
    public final Function0 action;

    /**
     * The second int is ignored, and the argument order (flags, unused, action, name) differs from
     * the field order.
     */
    public NamedActionContent(int flags, int unused, Function0 action, String name) {
        this.name = name;
        this.flags = flags;
        this.action = action;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Unlike the other replays here, the stored flags do not feed updateChangedFlags. A bare 1
        // is used, and flags goes to navigationRow as its first argument.
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        ProfilesScreenKt2.navigationRow(this.flags, this.action, this.name, composer, a);
        return Unit.INSTANCE;
    }
}
