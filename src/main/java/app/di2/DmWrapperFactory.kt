/*
 * Koin definition that builds a ProfilesNavigator over the NavigationHolder resolved from the
 * given Scope.
 */
package app.di2

import app.navroutes.NavigationHolder
import app.navroutes.ProfilesNavigator
import org.koin.core.scope.Scope

class DmWrapperFactory : Function2<Any, Any, Any?> {
    override operator fun invoke(p1: Any, p2: Any): Any? = ProfilesNavigator(
        (p1 as Scope).get<NavigationHolder>(),
    )
}
