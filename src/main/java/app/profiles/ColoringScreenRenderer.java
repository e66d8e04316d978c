/*
 * Captures every argument of one profilesContent call and replays them whenever it is invoked with
 * a Composer. This lets the same menu content be composed again with identical inputs. Only the
 * caller's changed flags are adjusted before the call.
 */
package app.profiles;

import app.navroutes.ProfilesMenuState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ColoringScreenRenderer implements Function2 {
    public final ProfilesMenuState menuState;
    public final ProfilesMenuSettings settings;
    public final Function1 onItemSelected;
    public final Function0 onBack;
    public final Function0 onClose;
    public final Function0 onConfirm;
    public final Function1 onToggle;
    public final Function0 onRetry;
    public final Function1 onOpen;
    /**
     * These are the changed flags from the original call. invoke ORs in the lowest bit before
     * passing them on.
     */
    public final int changed;

    public ColoringScreenRenderer(ProfilesMenuState menuState, ProfilesMenuSettings profilesMenuSettings, Function1 function1, Function0 function0, Function0 function02, Function0 function03, Function1 function12, Function0 function04, Function1 function13, int i) {
        this.menuState = menuState;
        this.settings = profilesMenuSettings;
        this.onItemSelected = function1;
        this.onBack = function0;
        this.onClose = function02;
        this.onConfirm = function03;
        this.onToggle = function12;
        this.onRetry = function04;
        this.onOpen = function13;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Setting bit 0 makes the flag word odd: 4 becomes 5, for example. updateChangedFlags then
        // converts the result before it reaches profilesContent.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The arguments keep the constructor's order, so each callback reaches the parameter it
        // was captured for.
        ProfilesScreenKt2.profilesContent(this.menuState, this.settings, this.onItemSelected, this.onBack, this.onClose, this.onConfirm, this.onToggle, this.onRetry, this.onOpen, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
