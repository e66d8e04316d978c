/*
 * Registers four composable destinations on a NavGraphBuilder, and each destination creates a new
 * route content object when it composes and invokes it.
 */
package navigation

import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

internal class OnboardingNavGraph : (NavGraphBuilder) -> Unit {
    override fun invoke(navGraphBuilder: NavGraphBuilder) {
        navGraphBuilder.apply {
            composable(route = "PROFILE") { LoginRouteContent().invoke() }
            composable(route = "GOALS") { SignUpRouteContent().invoke() }
            composable(route = "LIKES") { ForgotPasswordRouteContent().invoke() }
            // SUBSCRIPTION is the same route string that MainFlowNavigator passes when the
            // subscription step is due.
            composable(route = "SUBSCRIPTION") { OnboardingRouteContent().invoke() }
        }
    }
}
