// Stands for androidx.navigation classes under obfuscated names: d0_2 = NavController, q0_2 = NavHostController,
// y_2 = NavBackStackEntry, k0_2 = NavDestination, s_2 / NavArgs = NavArgs, a_2 = ActionOnlyNavDirections;
// m0_2 = NavDirections, whose members the obfuscated code implements as a() = arguments, b() = actionId.
package w8

import android.os.Bundle


interface m0_2 : androidx.navigation.NavDirections {
    fun a(): Bundle

    fun b(): Int

    override val arguments: Bundle
        get() = a()

    override val actionId: Int
        get() = b()
}
