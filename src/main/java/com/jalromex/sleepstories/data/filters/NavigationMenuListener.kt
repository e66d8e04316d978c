/*
 * Acts as a menu item listener, an Rx consumer and a task listener over a single `target`, whose
 * type depends on which interface is called. As a menu listener it navigates a NavHostController
 * to the item's destination with default animations, optionally popping to the graph's start and
 * saving state. As a consumer it hands results to FavoritesRepository, and as a task listener it
 * passes an Intent to `v0_2.b`.
 */
package com.jalromex.sleepstories.data.filters

import android.content.Intent
import android.util.Log
import android.view.Menu
import android.view.MenuItem
import com.jalromex.sleepstories.R
import androidx.media3.common.Player
import q6.q_2
import re.m_2
import sh.v0_2
import io.reactivex.rxjava3.functions.Consumer
import androidx.navigation.NavDestination
import xd.e_2
import androidx.navigation.NavController
import androidx.navigation.NavHostController

class NavigationMenuListener(
    val target: Any?
) : Consumer, m_2.b_2, e_2 {
    override fun a(item: MenuItem): Boolean {
        val navController: NavController = target as NavHostController
        val controller = navController.b
        // Both `!!` require a current destination whose `c` is set; without one, selecting an item
        // throws NullPointerException.
        val currentDestination = controller.g()!!
        val graph = currentDestination.c!!
        val itemId = item.itemId
        val enterAnim: Int
        val exitAnim: Int
        val popEnterAnim: Int
        val popExitAnim: Int
        // The item's destination picks the resource set: a w8.b_2.a_2 destination uses R.anim
        // resources, and any other uses R.animator.
        if (graph.B.b(itemId) is w8.b_2.a_2) {
            enterAnim = R.anim.nav_default_enter_anim
            exitAnim = R.anim.nav_default_exit_anim
            popEnterAnim = R.anim.nav_default_pop_enter_anim
            popExitAnim = R.anim.nav_default_pop_exit_anim
        } else {
            enterAnim = R.animator.nav_default_enter_anim
            exitAnim = R.animator.nav_default_exit_anim
            popEnterAnim = R.animator.nav_default_pop_enter_anim
            popExitAnim = R.animator.nav_default_pop_exit_anim
        }
        val popUpTo: Int
        val saveState: Boolean
        // Items whose order lacks the CATEGORY_SECONDARY bit pop up to the start and save state;
        // secondary items use -1 for popUpTo and do not save state.
        if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Pop up to the start destination of the graph
            popUpTo = (`as`.v_2.r(`as`.p_2.m(w.o1_2(1), controller.h())) as NavDestination).b.e
            saveState = true
        } else {
            popUpTo = -1
            saveState = false
        }
        val defaultOptions = w8.s0_2(true, true, popUpTo, false,
                saveState, enterAnim, exitAnim, popEnterAnim, popExitAnim)
        // An IllegalArgumentException from navigation is caught and logged, and the listener
        // returns false instead of crashing.
        return try {
            navController.b(item.itemId, null, defaultOptions)
            // Return true only if the item matches the current destination
            val destination = controller.g()
            destination != null && d9.b_2.a(item.itemId, destination)
        } catch (e: IllegalArgumentException) {
            Log.i(
                "NavigationUI",
                h.StringBuilders.of(
                    "Ignoring onNavDestinationSelected for MenuItem ",
                    NavDestination.a_2.a(b9.g_2(navController.a), item.itemId),
                    " as it cannot be found from the current destination "
                ).append(controller.g()).toString(),
                e
            )
            false
        }
    }

    override fun accept(p1: Any?) {
        FavoritesRepository.handleFavoritesResult(target as FavoritesUpdate, p1)
    }

    override fun c(task: xd.j_2) {
        v0_2.b(target as Intent)
    }
}
