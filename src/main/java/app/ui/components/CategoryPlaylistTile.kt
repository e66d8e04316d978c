/*
 * Shows the category_playlist string resource as a tile title inside a constraints-aware box,
 * passing the scope's change bits on to TileComposers.TileTitle.
 */
package app.ui.components

import com.jalromex.sleepstories.R
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.BoxWithConstraintsScope

class CategoryPlaylistTile : Function3<BoxWithConstraintsScope, Composer, Int, Unit> {
    override fun invoke(scope: BoxWithConstraintsScope, composer: Composer, inp: Int) {
        var changed = inp
        // Bits 1–2 are filled from composer.L(scope) only when the caller left them empty.
        // Example: inp 0 with L true gives 4; 4 and 19 is 4, not 18, so TileTitle runs with flags
        // 0x184.
        if ((changed and 6) == 0) {
            changed = changed or (if (composer.L(scope)) 4 else 2)
        }
        if (composer.B(changed and 1, (changed and 19) != 18)) {
            TileComposers.TileTitle(
                scope,
                a3.g_2.c(composer, R.string.category_playlist),
                j3.c0_2.C,
                composer,
                (changed and 0xe) or 0x180
            )
        } else composer.v()
    }
}
