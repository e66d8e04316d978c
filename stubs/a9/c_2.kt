// Adapter: a9.c_2 stands for androidx.navigation.fragment.NavHostFragment's findNavController(fragment)
// (`a`); NavController.navigate(directions) goes under the obfuscated name c.
package a9

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavDirections
import androidx.navigation.fragment.NavHostFragment

object c_2 {
    @JvmStatic
    fun a(fragment: Fragment): NavController = NavHostFragment.findNavController(fragment)
}

fun NavController.c(directions: NavDirections) = navigate(directions)
