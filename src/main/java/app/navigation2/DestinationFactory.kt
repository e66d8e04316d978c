/*
 * Creates a new NavDeepLink from the stored URI pattern on every call.
 */
package app.navigation2

import androidx.navigation.NavDeepLink

class DestinationFactory(val uriPattern: String) : Function0<NavDeepLink> {
    override fun invoke(): NavDeepLink {
        return NavDeepLink(uriPattern)
    }

}
