/*
 * Sets the shared flag and then asks the controller to navigate to a fixed destination with fixed
 * arguments for the entry it receives, passing an empty entry list.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination
import kotlin.jvm.internal.Ref

class EntryFlagUpdater(val flag: Ref.BooleanRef, val navigator: NavController, val destination: NavDestination, val args: Bundle) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(p1: NavBackStackEntry) {
        this.flag.element = true
        navigator.navigate(destination, args, p1, emptyList())
    }

}
