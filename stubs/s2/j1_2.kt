// Adapter: s2.j1_2 stands for androidx.compose.ui.layout.OnGloballyPositionedModifierKt.
package s2

import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.onGloballyPositioned

/**
 * a takes an untyped Function1 and casts it unchecked, while the library's onGloballyPositioned
 * takes (LayoutCoordinates) -> Unit.
 */
object j1_2 {
    /** onGloballyPositioned(onGloballyPositioned) */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun a(modifier: Modifier, onGloballyPositioned: Function1<*, *>): Modifier =
        modifier.onGloballyPositioned(onGloballyPositioned as (LayoutCoordinates) -> Unit)
}
