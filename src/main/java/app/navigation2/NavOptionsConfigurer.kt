/*
 * Makes navigation reuse a destination already on top instead of stacking another copy.
 */
package app.navigation2

import androidx.navigation.NavOptionsBuilder

class NavOptionsConfigurer : Function1<NavOptionsBuilder, Unit> {
    override fun invoke(p1: NavOptionsBuilder) {
        p1.launchSingleTop = true
    }

}
