package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.LocationScreen

/**
 * Ignores the NavBackStackEntry and always calls LocationScreen with null.
 */
val TransitionHostRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LocationScreen(null)
}
