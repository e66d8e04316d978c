/*
 * Function2 that replays ProfilesScreenKt2.profilesRoute with a captured ProfilesMenuViewModel,
 * taking the composer from p1.
 */
package app.profiles;

import app.navroutes.ProfilesMenuViewModel;

import androidx.compose.runtime.Composer;

import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.jvm.functions.Function2;

import kotlin.Unit;

public final class ProfileStatusContent implements Function2 {
    // Recomposes the profiles route with the captured view model.

    public final ProfilesMenuViewModel status;

    /**
     * flags is accepted but not stored, and the replay passes a fixed 1.
     */
    public ProfileStatusContent(ProfilesMenuViewModel status, int flags) {
        this.status = status;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        Composer composer = (Composer) p1;
        int a = RecomposeScopeImplKt.updateChangedFlags(1);
        // The trailing 0 is an extra int argument that is always 0 from this class.
        ProfilesScreenKt2.profilesRoute(this.status, composer, a, 0);
        return Unit.INSTANCE;
    }
}
