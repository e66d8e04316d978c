/*
 * Composable route content that shows SubscriptionFlow with onboarding set to true.
 */
package navigation

import androidx.compose.runtime.Composable
import app.subscription.ui.SubscriptionFlow

internal class OnboardingRouteContent {
    @Composable
    operator fun invoke() {
        SubscriptionFlow(onboarding = true)
    }
}
