// Adapter: renamed members of androidx.compose.runtime.MutableFloatState (MutableFloatState): `m()` reads floatValue, `j(value)` sets it.
package f1

import androidx.compose.runtime.MutableFloatState

fun MutableFloatState.m(): Float = floatValue

fun MutableFloatState.j(value: Float) {
    floatValue = value
}
