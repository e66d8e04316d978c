/*
 * Box content for a tile. It calls labelledTile with the interactive item's type label and a
 * further value taken from j3.c0_2 as it stands.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import com.jalromex.sleepstories.domain.Interactive

class InteractiveTile(
    val interactive: Interactive,
) : @Composable BoxScope.() -> Unit {
    @Composable
    override fun invoke(p1: BoxScope) {
        labelledTile(
            p1,
            interactive.typeLabel,
            j3.c0_2.C
        )
    }
}
