/*
 * Tile caption: invoke draws label through captionText on the BoxScope in Medium weight, and a
 * null label becomes empty text.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.text.font.FontWeight

class TileContent2(
    private val label: String?,
) {
    @Composable
    operator fun invoke(scope: BoxScope) {
        scope.captionText(text = label ?: "", style = androidx.compose.ui.text.TextStyle(fontWeight = FontWeight.Medium))
    }
}
