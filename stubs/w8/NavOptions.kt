// Stands for androidx.navigation.NavOptionsBuilder (t0_2) and androidx.navigation.PopUpToBuilder (d1_2)
// under obfuscated names: t0_2.a(route, builder) = popUpTo(route, builder), t0_2.b = launchSingleTop,
// d1_2.a = inclusive.
package w8

import androidx.navigation.NavOptionsBuilder
import androidx.navigation.PopUpToBuilder

typealias t0_2 = NavOptionsBuilder

fun NavOptionsBuilder.a(route: String, popUpToBuilder: (PopUpToBuilder) -> Any?) =
    popUpTo(route) { popUpToBuilder(this) }

var NavOptionsBuilder.b: Boolean
    get() = launchSingleTop
    set(value) { launchSingleTop = value }

var PopUpToBuilder.a: Boolean
    get() = inclusive
    set(value) { inclusive = value }
