/*
 * Function2 that replays ProfileCardsKt.ProfileItem with a captured modifier, profile and click
 * callback, taking the composer from p1 and ignoring p2.
 */
package app.profiles;

import com.jalromex.sleepstories.data.model.profiles.BaseProfile;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

import androidx.compose.ui.Modifier;

public final class ProfileCardContent implements Function2 {
    // Recomposes a profile item with the captured arguments.

    public final Modifier modifier;
    public final BaseProfile profile;
    public final Function1 onClick;

    /**
     * The flags argument is not stored, and the replay uses a fixed value instead.
     */
    public ProfileCardContent(Modifier modifier, BaseProfile profile, Function1 onClick, int flags) {
        this.modifier = modifier;
        this.profile = profile;
        this.onClick = onClick;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        // 385 is 0x181, so bit 0 is set. The value is the same on every call whatever flags the
        // constructor received.
        int a = RecomposeScopeImplKt.updateChangedFlags(385);
        // onClick is a one-argument callback and is passed on unchanged.
        ProfileCardsKt.ProfileItem(this.modifier, this.profile, this.onClick, composer, a);
        return Unit.INSTANCE;
    }
}
