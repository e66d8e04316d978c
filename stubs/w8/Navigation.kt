// Stands for androidx.navigation classes under obfuscated names: d0_2 = NavController, q0_2 = NavHostController,
// y_2 = NavBackStackEntry, k0_2 = NavDestination, s_2 / NavArgs = NavArgs, a_2 = ActionOnlyNavDirections;
// m0_2 = NavDirections, whose members the obfuscated code implements as a() = arguments, b() = actionId.
package w8

import android.os.Bundle

typealias d0_2 = androidx.navigation.NavController
typealias q0_2 = androidx.navigation.NavHostController
typealias y_2 = androidx.navigation.NavBackStackEntry
typealias k0_2 = androidx.navigation.NavDestination
typealias s_2 = androidx.navigation.NavArgs
typealias NavArgs = androidx.navigation.NavArgs
typealias a_2 = androidx.navigation.ActionOnlyNavDirections

interface m0_2 : androidx.navigation.NavDirections {
    fun a(): Bundle

    fun b(): Int

    override val arguments: Bundle
        get() = a()

    override val actionId: Int
        get() = b()
}
