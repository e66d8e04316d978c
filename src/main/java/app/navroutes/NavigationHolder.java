/*
 * Mutable holder that ProfilesMenuContent fills during composition and ProfilesNavigator reads.
 */
package app.navroutes;

import android.app.Activity;

import androidx.navigation.NavHostController;

public final class NavigationHolder {
    public NavHostController navController;
    public Activity activity;
}
