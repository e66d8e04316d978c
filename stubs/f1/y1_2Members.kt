// Adapter: renamed members of androidx.compose.runtime.MutableFloatState (f1.y1_2): `m()` reads floatValue, `j(value)` sets it.
package f1

fun y1_2.m(): Float = floatValue

fun y1_2.j(value: Float) {
    floatValue = value
}
