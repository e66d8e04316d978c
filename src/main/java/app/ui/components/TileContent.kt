/*
 * Box content for a tile that chooses what to draw from its flags. invoke forwards Compose's
 * scope, composer and change flags to a lambda built once per instance.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

class TileContent(
    val loading: Boolean,
    val enabled: Boolean?,
    val selected: Boolean,
    val onClick: () -> Unit,
) : Function3<BoxScope, Composer, Int, Unit> {

    // The tile content as a composable lambda; Compose runs it through invoke below.
    private val content: @Composable BoxScope.() -> Unit = {
        when {
            // loading takes precedence over enabled. If enabled is null or false, nothing is
            // drawn, and onClick is used only by the favourite button.
            loading -> lockedTile()
            enabled == true -> favoriteButton(isFavorite = selected, onTileTap = onClick)
            else -> Unit
        }
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(scope: BoxScope, composer: Composer, changed: Int) =
        (content as Function3<BoxScope, Composer, Int, Unit>)(scope, composer, changed)
}
