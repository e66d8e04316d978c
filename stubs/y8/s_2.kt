// Adapter: y8.s_2 stands for navigation-compose's NavGraphBuilderKt: b = NavGraphBuilder.composable(route,
// arguments) with its other arguments left at their defaults (the mask), the content given as the
// ComposableLambda that the lowered code builds for (AnimatedContentScope, NavBackStackEntry).
package y8

import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.internal.ComposableLambda
import androidx.navigation.NamedNavArgument
import androidx.navigation.NavGraphBuilder
import androidx.navigation.compose.composable

object s_2 {
    @JvmStatic
    fun b(builder: NavGraphBuilder, route: String, arguments: List<NamedNavArgument>?, content: ComposableLambda, mask: Int) {
        builder.composable(route, arguments ?: emptyList()) { entry -> content.invoke(this, entry, currentComposer, 0) }
    }
}
