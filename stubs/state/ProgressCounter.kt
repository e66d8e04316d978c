// Stands for androidx.compose.runtime.MutableIntState (Compose runtime) under the invented name
// state.ProgressCounter: ProgressCounter(v) = mutableIntStateOf(v), update(v) sets intValue.
package state

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.mutableIntStateOf

typealias ProgressCounter = MutableIntState

fun ProgressCounter(value: Int): MutableIntState = mutableIntStateOf(value)

fun MutableIntState.update(value: Int) {
    intValue = value
}
