/*
 * Sets both shared flags and then passes the received entry, the save-state choice and the deque
 * to the controller's navigateWithPop.
 */
package app.navigation2

import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

class EntryPopLambda(val firstFlag: Ref.BooleanRef, val secondFlag: Ref.BooleanRef, val navController: NavController, val saveState: Boolean, val navOptions: ArrayDeque<*>) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(p1: NavBackStackEntry) {
        this.firstFlag.element = true
        this.secondFlag.element = true
        navController.navigateWithPop(p1, saveState, navOptions)
    }

}
