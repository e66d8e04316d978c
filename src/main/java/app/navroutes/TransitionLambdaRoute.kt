package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.goals.GoalsRoute

/**
 * Ignores the NavBackStackEntry and always calls GoalsRoute with its default view model.
 */
val TransitionLambdaRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    GoalsRoute()
}
