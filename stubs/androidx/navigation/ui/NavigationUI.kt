// Stand-in for AndroidX navigation-ui (androidx.navigation.ui): the registry does not serve it; only the members the app calls.
package androidx.navigation.ui

import android.view.Menu
import android.view.MenuItem
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavGraph.Companion.findStartDestination
import androidx.navigation.NavOptions
import com.google.android.material.navigation.NavigationBarView
import java.lang.ref.WeakReference

/**
 * Navigates to the destination (or action) whose id is this item's id, single-top, saving and
 * restoring the tabs' states. Unless the item's menu category is secondary, the back stack is popped
 * to the graph's start destination first. True when the navigation reached the item's destination.
 */
fun MenuItem.onNavDestinationSelected(navController: NavController): Boolean {
    val options = NavOptions.Builder().setLaunchSingleTop(true).setRestoreState(true)
    if (order and Menu.CATEGORY_SECONDARY == 0) {
        options.setPopUpTo(navController.graph.findStartDestination().id, inclusive = false, saveState = true)
    }
    return try {
        navController.navigate(itemId, null, options.build())
        navController.currentDestination?.matches(itemId) == true
    } catch (e: IllegalArgumentException) {
        false
    }
}

/**
 * Wires this bar to navController: selecting an item navigates to its destination, and the item of
 * the current destination is shown as selected.
 */
fun NavigationBarView.setupWithNavController(navController: NavController) {
    setOnItemSelectedListener { item -> item.onNavDestinationSelected(navController) }
    val barRef = WeakReference(this)
    navController.addOnDestinationChangedListener(object : NavController.OnDestinationChangedListener {
        override fun onDestinationChanged(controller: NavController, destination: NavDestination, arguments: android.os.Bundle?) {
            val bar = barRef.get()
            if (bar == null) {
                controller.removeOnDestinationChangedListener(this)
                return
            }
            for (index in 0 until bar.menu.size()) {
                val item = bar.menu.getItem(index)
                if (destination.matches(item.itemId)) {
                    item.isChecked = true
                }
            }
        }
    })
}

private fun NavDestination.matches(id: Int): Boolean = hierarchy.any { it.id == id }
