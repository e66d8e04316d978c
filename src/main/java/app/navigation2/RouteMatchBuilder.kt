/*
 * Holds a graph's route data and matches route strings against its lazily built deep link, turning
 * a match into a DeepLinkMatch for the graph.
 */
package app.navigation2

import android.net.Uri
import android.os.Bundle
import java.util.ArrayList
import java.util.LinkedHashMap
import kotlin.Lazy
import androidx.navigation.NavArgument
import androidx.navigation.NavDeepLink
import androidx.navigation.NavDestination

class RouteMatchBuilder(graphRoute: NavDestination) {
    var startRoute: String? = null
    val deepLinks = ArrayList<NavDeepLink>()
    val arguments = LinkedHashMap<String, NavArgument>()
    var startId: Int = 0
    var route: String? = null
    /**
     * While this is null, matchRoute returns null for every route.
     */
    var deepLinkLazy: Lazy<NavDeepLink>? = null
    val graph: NavDestination = graphRoute

    /** Matches [route] against the route deep link, or returns null when it does not match. */
    fun matchRoute(route: String): NavDestination.DeepLinkMatch? {
        val deepLink = deepLinkLazy?.value ?: return null
        // The route is appended to a fixed app URI prefix, so the deep link pattern can match it
        // as a path.
        val url = "android-app://androidx.navigation/$route"
        val uri = Uri.parse(url)
        // A null bundle means the URI did not fit the pattern or the declared arguments, and the
        // method then returns null.
        val matchingArgs: Bundle? = deepLink.getMatchingArguments(uri, arguments)
        return matchingArgs?.let {
            return NavDestination.DeepLinkMatch(
                graph,
                it,
                deepLink.isExactDeepLink,
                deepLink.calculateMatchingPathSegments(uri),
                false,
                -1
            )
        }
    }


}
