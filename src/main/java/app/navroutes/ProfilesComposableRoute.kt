package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.profiles.profilesRoute

/**
 * Ignores the NavBackStackEntry and always calls profilesRoute with null.
 */
val ProfilesComposableRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    profilesRoute(null)
}
