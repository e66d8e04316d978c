package app.navroutes;

import android.app.Activity;

import com.jalromex.sleepstories.analytics.Origin;

import w8.q0_2;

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
        final q0_2 navController = holder.navController;
        if (navController != null) {
            w8.d0_2.d(navController, new NameAgeRoute(value, 1));
        }
    }
    /**
     * If a controller exists and its a() returns non-null, f() is called on it. Otherwise,
     * including when there is no controller, the activity is finished if one is set.
     */
    public final void closeOrFinish() {
        final w8.d0_2 navController = holder.navController;
        final Object backStackEntry;
        if (navController != null) {
            backStackEntry = navController.a();
        } else {
            backStackEntry = null;
        }
        if (backStackEntry != null) {
            final w8.d0_2 navController2 = holder.navController;
            if (navController2 != null) {
                navController2.f();
            }
        } else {
            final Activity activity = holder.activity;
            if (activity != null) {
                activity.finish();
            }
        }
    }
    /**
     * A null origin falls back to the ProfilesMenu origin value. addUser picks GoalsRoute's second
     * argument: 1 when true, 2 when false.
     */
    public final void openProfileSelection(String originValue,final boolean addUser) {
        if (originValue == null) {
            final Origin origin = Origin.ProfilesMenu.INSTANCE;
            originValue = origin.getValue();
        }
        if (addUser) {
            final q0_2 navController = holder.navController;
            if (navController != null) {
                w8.d0_2.d(navController, new GoalsRoute(originValue, 1));
            }
        }
        else {
            final q0_2 navController2 = holder.navController;
            if (navController2 != null) {
                w8.d0_2.d(navController2, new GoalsRoute(originValue, 2));
            }
        }
    }
    /**
     * Same null fallback and 1/2 choice as openProfileSelection, applied to LocationRoute.
     */
    public final void openProfileEdit(String originValue,final boolean addUser) {
        if (originValue == null) {
            final Origin origin = Origin.ProfilesMenu.INSTANCE;
            originValue = origin.getValue();
        }
        if (addUser) {
            final q0_2 navController = holder.navController;
            if (navController != null) {
                w8.d0_2.d(navController, new LocationRoute(originValue, 1));
            }
        }
        else {
            final q0_2 navController2 = holder.navController;
            if (navController2 != null) {
                w8.d0_2.d(navController2, new LocationRoute(originValue, 2));
            }
        }
    }
}
