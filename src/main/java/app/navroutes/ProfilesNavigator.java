package app.navroutes;

import android.app.Activity;

import com.jalromex.sleepstories.analytics.Origin;
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity;

import androidx.navigation.NavController;
import androidx.navigation.NavHostController;

/**
 * navController and activity in the holder may be null. Each method skips its step when the one it
 * needs is missing, instead of throwing.
 */
public final class ProfilesNavigator {
    public final NavigationHolder holder;
    public ProfilesNavigator(NavigationHolder _holder)
    {
        holder = _holder;
    }
    /**
     * A null origin passes a null value to NameAgeRoute rather than a default.
     */
    public final void openPaywall(Origin origin) {
        final String value;
        if (origin != null) {
            value = origin.getValue();
        } else {
            value = null;
        }
        final NavHostController navController = holder.navController;
        if (navController != null) {
            navController.navigate(new NameAgeRoute(false, true, value));
        }
    }
    /**
     * If a controller exists and has a previous back stack entry, it pops back. Otherwise,
     * including when there is no controller, the activity is finished if one is set.
     */
    public final void closeOrFinish() {
        final NavController navController = holder.navController;
        final Object backStackEntry;
        if (navController != null) {
            backStackEntry = navController.getPreviousBackStackEntry();
        } else {
            backStackEntry = null;
        }
        if (backStackEntry != null) {
            final NavController navController2 = holder.navController;
            if (navController2 != null) {
                navController2.popBackStack();
            }
        } else {
            final Activity activity = holder.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }
    /**
     * A null origin falls back to the ProfilesMenu origin value. addUser picks GoalsRoute's flags:
     * addUser set when true, editing set when false.
     */
    public final void openProfileSelection(String originValue,final boolean addUser) {
        if (originValue == null) {
            final Origin origin = Origin.ProfilesMenu.INSTANCE;
            originValue = origin.getValue();
        }
        if (addUser) {
            final NavHostController navController = holder.navController;
            if (navController != null) {
                navController.navigate(new GoalsRoute(false, true, originValue));
            }
        }
        else {
            final NavHostController navController2 = holder.navController;
            if (navController2 != null) {
                navController2.navigate(new GoalsRoute(true, false, originValue));
            }
        }
    }
    /**
     * Same null fallback and addUser/editing choice as openProfileSelection, applied to LocationRoute.
     */
    public final void openProfileEdit(String originValue,final boolean addUser) {
        if (originValue == null) {
            final Origin origin = Origin.ProfilesMenu.INSTANCE;
            originValue = origin.getValue();
        }
        if (addUser) {
            final NavHostController navController = holder.navController;
            if (navController != null) {
                navController.navigate(new LocationRoute(false, true, originValue));
            }
        }
        else {
            final NavHostController navController2 = holder.navController;
            if (navController2 != null) {
                navController2.navigate(new LocationRoute(true, false, originValue));
            }
        }
    }

    /**
     * The current child was deleted and none is chosen: profile selection replaces the profiles
     * screens, as the home does when it finds no chosen profile (showSelectProfileDialog).
     */
    public final void onProfileDeleted() {
        final Activity activity = holder.activity;
        if (activity != null) {
            activity.startActivity(ProfilesActivity.IntentFactory.createIntent(activity, ProfilesDestination.SELECT_PROFILE));
            activity.finish();
        }
    }

    /** The holder under the name the profile screens use. */
    public final NavigationHolder getNavigationHolder() {
        return holder;
    }
}
