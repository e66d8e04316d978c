// Adapter: u1.p_2 stands for androidx.compose.ui.draw.ClipKt (with ZIndexModifierKt, which R8
// merged into it).
package u1

import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Shape
import androidx.compose.ui.zIndex

object p_2 {
    /** clip(shape) */
    @JvmStatic
    fun a(modifier: Modifier, shape: Shape): Modifier = modifier.clip(shape)

    /** zIndex(zIndex) */
    @JvmStatic
    fun c(modifier: Modifier, zIndex: Float): Modifier = modifier.zIndex(zIndex)
}
