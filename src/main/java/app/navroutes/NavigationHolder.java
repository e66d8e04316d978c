package app.navroutes;

import android.app.Activity;

import w8.q0_2;

/**
 * Both fields start null and are set by ProfilesMenuContent during composition. ProfilesNavigator
 * checks each one for null.
 */
public final class NavigationHolder {
    public q0_2 navController;
    public Activity activity;
}
