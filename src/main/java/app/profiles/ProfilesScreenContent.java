/*
 * Function2 that replays ProfilesScreenKt2.profilesScreen with a captured ProfilesMenuState and
 * seven callbacks. It passes them on in constructor order with the composer from p1 and the stored
 * flags with bit 0 set.
 */
package app.profiles;

import app.navroutes.ProfilesMenuState;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProfilesScreenContent implements Function2 {
    // Recomposes the profiles screen with the captured state and callbacks.

    public final ProfilesMenuState state;

    /**
     * The class holds four Function0 and three Function1 callbacks, and profilesScreen decides
     * which one fires for which event.
     */
    public final Function0 onBack;

    public final Function0 onSelect;

    public final Function0 onAdd;

    public final Function1 onEdit;

    public final Function0 onManage;

    public final Function1 onHelp;

    public final Function1 onClose;
    public final int flags;

    /**
     * Each argument is stored as given, nulls included, and flags comes last.
     */
    public ProfilesScreenContent(ProfilesMenuState state, Function0 onBack, Function0 onSelect, Function0 onAdd, Function1 onEdit, Function0 onManage, Function1 onHelp, Function1 onClose, int flags) {
        this.state = state;
        this.onBack = onBack;
        this.onSelect = onSelect;
        this.onAdd = onAdd;
        this.onEdit = onEdit;
        this.onManage = onManage;
        this.onHelp = onHelp;
        this.onClose = onClose;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // Bit 0 is set before the adjustment, so for example stored flags 2 become 3.
        int a = RecomposeScopeImplKt.updateChangedFlags(this.flags | 1);
        // The order must match profilesScreen's parameters, because swapping two Function0 fields
        // would compile but wire the wrong callback.
        ProfilesScreenKt2.profilesScreen(this.state, this.onBack, this.onSelect, this.onAdd, this.onEdit, this.onManage, this.onHelp, this.onClose, composer, a);
        return Unit.INSTANCE;
    }
}
