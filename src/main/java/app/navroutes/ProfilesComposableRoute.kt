package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.profiles.profilesRoute

/**
 * Ignores the NavBackStackEntry and always calls profilesRoute with its default view model.
 */
val ProfilesComposableRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    profilesRoute()
}
