/*
 * Composable route content that shows LocationScreen with no arguments.
 */
package navigation

import androidx.compose.runtime.Composable
import app.location.LocationScreen

internal class ForgotPasswordRouteContent {
    @Composable
    operator fun invoke() {
        LocationScreen()
    }
}
