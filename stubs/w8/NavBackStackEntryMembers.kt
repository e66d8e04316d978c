// Renamed members of androidx.navigation.NavBackStackEntry (androidx.navigation.NavBackStackEntry) that the callers use:
// `entry.C.a()` reads the entry's arguments (NavBackStackEntry.arguments).
package w8

import android.os.Bundle
import androidx.navigation.NavBackStackEntry

val NavBackStackEntry.C: NavBackStackEntry get() = this

fun NavBackStackEntry.a(): Bundle? = arguments
