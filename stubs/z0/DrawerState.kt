// Adapter: z0.l1_2 stands for androidx.compose.material3.DrawerState, z0.m1_2 for DrawerValue and
// z0.k1_2 for the two thresholds of NavigationDrawerKt (a = DrawerPositionalThreshold,
// b = DrawerVelocityThreshold). The app's merged lambda classes carry DrawerState's own threshold
// lambdas: DrawerState.a() is its requireDensity() and Density.T0(dp) is toPx(dp). The library
// keeps requireDensity and the thresholds private, so they are read by reflection.
package z0

import androidx.compose.material3.DrawerState
import androidx.compose.material3.DrawerValue
import androidx.compose.ui.unit.Density
import androidx.compose.ui.unit.Dp

typealias l1_2 = DrawerState
typealias m1_2 = DrawerValue

fun DrawerState.a(): Density =
    DrawerState::class.java.getDeclaredMethod("requireDensity").apply { isAccessible = true }.invoke(this) as Density

fun Density.T0(dp: Dp): Float = dp.toPx()

object k1_2 {
    val a: Dp get() = threshold("DrawerPositionalThreshold")
    val b: Dp get() = threshold("DrawerVelocityThreshold")

    private fun threshold(name: String): Dp = Dp(
        Class.forName("androidx.compose.material3.NavigationDrawerKt").getDeclaredField(name)
            .apply { isAccessible = true }.getFloat(null)
    )
}
