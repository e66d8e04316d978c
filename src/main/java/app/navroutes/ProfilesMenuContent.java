/*
 * Sets up navigation for the profiles screens during composition. It locks portrait orientation
 * and creates a remembered nav controller. It stores that controller and the activity in the
 * NavigationHolder the activity returns. It then picks the start step from the intent extra
 * "initialStep" and passes the controller, the step and a remembered ProfilesFunction to m0_2.a.
 */
package app.navroutes;

import android.os.Bundle;

import com.jalromex.sleepstories.data.SettingsScreen;
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity;

import app.ui2.LockOrientationKt;


import java.io.Serializable;

import kotlin.Lazy;
import kotlin.Unit;


import y8.m0_2;
import androidx.compose.runtime.Composer;
import kotlin.jvm.functions.Function2;

public final class ProfilesMenuContent implements Function2 {
    public final ProfilesActivity activity;

    public ProfilesMenuContent(ProfilesActivity activity) {
        this.activity = activity;
    }

    @Override
    public final Object invoke(final Object composer, final Object o_1) {
        final ProfilesActivity activity = this.activity;
        // lazyOf wraps the holder that was already fetched, so each getValue returns that same
        // object without a new lookup.
        final Lazy lazy = kotlin.LazyKt.lazyOf(activity.getNavigationHolder());
        final Composer composer2 = (Composer) composer;
        final int changed = (Integer) o_1;
        final int i = ProfilesActivity.$stable;
        if (composer2.shouldExecute((changed & 3) != 2, changed & 1)) {
            LockOrientationKt.lockPortraitOrientation(composer2, 0);
            // rememberNavController keeps one controller across recompositions; the next two lines
            // write it and the activity into the holder on every executed pass.
            final androidx.navigation.NavHostController providers = androidx.navigation.compose.NavHostControllerKt.rememberNavController(new androidx.navigation.Navigator[0], composer2, 0);
            ((NavigationHolder) lazy.getValue()).navController = providers;
            ((NavigationHolder) lazy.getValue()).activity = activity;
            final Bundle extras = activity.getIntent().getExtras();
            ProfilesDestination profilesDestination = null;
            final Serializable serializable;
            // A missing extras bundle, a missing key or a value of another type all leave
            // profilesDestination null, which counts as PROFILES_MENU.
            if (extras != null) {
                serializable = extras.getSerializable("initialStep");
            } else {
                serializable = null;
            }
            if (serializable instanceof ProfilesDestination) {
                profilesDestination = (ProfilesDestination) serializable;
            }
            final Object profileStep;
            // Only SELECT_PROFILE starts at a SelectProfile with SettingsScreen.NONE;
            // PROFILES_MENU and every other destination start at NoneProfileStep.
            if ((profilesDestination == null ? ProfilesDestination.PROFILES_MENU : profilesDestination)
                    == ProfilesDestination.SELECT_PROFILE) {
                profileStep = new SelectProfile(SettingsScreen.NONE);
            } else {
                profileStep = NoneProfileStep.INSTANCE;
            }
            Object profilesFunction = composer2.rememberedValue();
            // Created once on the first composition and reused afterwards, so m0_2.a gets the same
            // function object on each recomposition.
            if (profilesFunction == Composer.Companion.getEmpty()) {
                profilesFunction = new ProfilesFunction(0);
                composer2.updateRememberedValue(profilesFunction);
            }
            m0_2.a(
                providers, 
                profileStep, 
                null, null, null, null, null, null, null, (kotlin.jvm.functions.Function1) profilesFunction, 
            composer2, 0, 0);
        } else {
            composer2.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
