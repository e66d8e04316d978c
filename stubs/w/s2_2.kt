// Adapter: w.s2_2 stands for androidx.compose.animation.core.VectorConvertersKt; `e` is the
// converter of Offset (Offset.VectorConverter).
package w

import androidx.compose.animation.core.AnimationVector2D
import androidx.compose.animation.core.TwoWayConverter
import androidx.compose.animation.core.VectorConverter
import androidx.compose.ui.geometry.Offset

object s2_2 {
    /** Offset.VectorConverter */
    @JvmField
    val e: TwoWayConverter<Offset, AnimationVector2D> = Offset.VectorConverter
}
