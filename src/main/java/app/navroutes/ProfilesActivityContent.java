/*
 * A Compose function bound to one ProfilesActivity. When the runtime runs it, it wraps a
 * ProfilesMenuContent for that activity in a composable lambda keyed 890217802 and hands it to
 * renderThemeOverlay with flags 6.
 */
package app.navroutes;

import com.jalromex.sleepstories.ui.profiles.ProfilesActivity;

import app.ui.compose.MainComposables;

import kotlin.Unit;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfilesActivityContent implements Function2 {
    public final ProfilesActivity activity;

    public ProfilesActivityContent(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object composer, final Object o) {
        final Composer composer2 = (Composer) composer;
        final int changed = (Integer) o;
        final int i = ProfilesActivity.$stable;
        // Runs the body unless the low two changed bits equal 2 and skipping is allowed; otherwise
        // skipToGroupEnd skips it.
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            MainComposables.renderThemeOverlay(n1.j_2.b(
            890217802, 
            new ProfilesMenuContent(activity), 
            composer2), composer2, 6);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
