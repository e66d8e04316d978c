/*
 * Composable route content that shows GoalsRoute with no arguments.
 */
package navigation

import androidx.compose.runtime.Composable
import app.goals.GoalsRoute

internal class SignUpRouteContent {
    @Composable
    operator fun invoke() {
        GoalsRoute()
    }
}
