// Adapter: y1.u_2 stands for androidx.compose.ui.draw.ShadowKt; `a` is shadow(elevation, shape)
// with the caller's default mask (clip, ambientColor and spotColor left at their defaults).
package y1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.unit.Dp

object u_2 {
    @JvmStatic
    fun a(modifier: Modifier, elevation: Float, shape: Shape, mask: Int): Modifier = modifier.shadow(Dp(elevation), shape)
}
