/*
 * Function2 that replays ProfilesScreenKt2.addProfileFooter with a captured action. It takes the
 * composer from p1 and ignores p2.
 */
package app.profiles;

import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ActionContent implements Function2 {
    // Recomposes the add-profile footer with the captured action.

    public final Function0 action;
    public final int flags;

    /**
     * The argument order differs from the field order: flags comes first.
     */
    public ActionContent(int flags, Function0 action) {
        this.action = action;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set before the adjustment, so for example stored flags 6 become 7.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        ProfilesScreenKt2.addProfileFooter(this.action, composer, a);
        return Unit.INSTANCE;
    }
}
