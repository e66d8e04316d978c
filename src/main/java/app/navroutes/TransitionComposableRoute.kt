package app.navroutes

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import app.onboarding.AvatarAndAgeSelectionScreen

/**
 * Ignores the NavBackStackEntry and always calls AvatarAndAgeSelectionScreen with its default view model.
 */
val TransitionComposableRoute: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = {
    AvatarAndAgeSelectionScreen()
}
