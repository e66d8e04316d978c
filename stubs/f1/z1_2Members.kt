// Renamed members of androidx.compose.runtime.MutableIntState (MutableIntState), as Kotlin callers use them.
package f1

import androidx.compose.runtime.MutableIntState

/** intValue = value */
fun MutableIntState.o(value: Int) {
    intValue = value
}

/** intValue */
fun MutableIntState.s(): Int = intValue
