package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.location.LocationScreen

/**
 * Ignores the NavBackStackEntry and always calls LocationScreen with its default view model.
 */
val TransitionHostRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    LocationScreen()
}
