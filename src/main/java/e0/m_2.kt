package e0

import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.ui.graphics.GraphicsLayerScope
import androidx.compose.ui.unit.dp

/**
 * The graphics-layer block of the message dialogs' panel (kind 1): it clips the panel to rounded
 * corners, so the white background drawn after it shows as a rounded card.
 */
class m_2(private val kind: Int) : (GraphicsLayerScope) -> Unit {
    override fun invoke(scope: GraphicsLayerScope) {
        scope.shape = RoundedCornerShape(20.dp)
        scope.clip = true
    }
}
