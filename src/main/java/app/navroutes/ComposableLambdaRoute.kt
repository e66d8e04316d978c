package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.profiles.ProfilesRoute

/**
 * Ignores the NavBackStackEntry and always calls ProfilesRoute with its default view model.
 */
val ComposableLambdaRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    ProfilesRoute()
}
