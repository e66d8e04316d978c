/*
 * Navigates to each back stack entry it receives and hands it the run of entries from the shared
 * start index up to and including itself, so consecutive calls split the list into adjacent
 * slices.
 */
package app.navigation2

import android.os.Bundle
import androidx.navigation.NavBackStackEntry
import kotlin.jvm.internal.Ref

class BackStackSliceLambda(val flag: Ref.BooleanRef, val entries: ArrayList<NavBackStackEntry>, val startIndex: Ref.IntRef, val controller: NavController, val savedState: Bundle?) : Function1<NavBackStackEntry, Unit> {
    override fun invoke(p1: NavBackStackEntry) {
        flag.element = true
        val index = entries.indexOf(p1)

        // Takes the entries since the previous slice up to and including this one
        val entrySpan = if (index != -1) {
            val end = index + 1
            // Example: with startIndex 0 and the entry at index 2, the slice covers indices 0 to 2
            // and startIndex becomes 3 for the next call.
            val span = entries.subList(startIndex.element, end)
            startIndex.element = end
            span
        } else {
            // An entry that is not in the list gets an empty span and leaves startIndex unchanged.
            emptyList()
        }
        controller.navigate(p1.destination, savedState, p1, entrySpan)
    }

}
