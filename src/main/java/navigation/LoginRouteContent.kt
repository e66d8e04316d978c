/*
 * Composable route content that shows AvatarAndAgeSelectionScreen with no arguments.
 */
package navigation

import androidx.compose.runtime.Composable
import app.onboarding.AvatarAndAgeSelectionScreen

internal class LoginRouteContent {
    @Composable
    operator fun invoke() {
        AvatarAndAgeSelectionScreen()
    }
}
