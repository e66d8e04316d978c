// Renamed members of androidx.navigation.NavController (androidx.navigation.NavController) that the callers use:
// a() = previousBackStackEntry, f() = popBackStack(), and the static d0_2.e(controller, route) =
// controller.navigate(route) (the compiled form of navigate with its defaults).
package w8

import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController

fun NavController.a(): NavBackStackEntry? = previousBackStackEntry

fun NavController.f(): Boolean = popBackStack()

fun NavController.Companion.e(controller: NavController, route: String) = controller.navigate(route)
