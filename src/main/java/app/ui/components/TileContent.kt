package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable

class TileContent(
    val loading: Boolean,
    val enabled: Boolean?,
    val selected: Boolean,
    val onClick: () -> Unit,
) : @Composable BoxScope.() -> Unit {

    @Composable
    override fun invoke(p1: BoxScope) {
        // Loading takes priority over enabled. A null or false enabled shows nothing.
        when {
            loading -> lockedTile(null)
            enabled == true -> favoriteButton(0, onClick, null, selected)
            else -> Unit
        }
    }
}
