/*
 * Draws the content of one lazy list item. It builds a modifier through h3_2 from 1.0 and a size
 * of 20, rounds the top corners by 20 dp, fills the item with ItemBackgroundColor, applies the
 * shared item style, and passes the result to l.a. When the composer allows a skip, the group is
 * skipped without redrawing.
 */
package app.home

import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import layout.h3_2
import layout.l
import ui.components.applyItemStyle
import kotlin.Function3
import kotlin.Unit

class PaddedItemContent : Function3<LazyItemScope, Composer, Int, Unit> {
    override fun invoke(
        p0: LazyItemScope,
        p1: Composer,
        p2: Int,
    ) {
        // Skips the body when nothing changed since the last composition.
        if (p1.B(p2 and 1, (p2 and 0x11) != 16)) {
            // One value feeds both the h3_2 call and the corner radius, so changing it changes
            // both.
            val size = 20f
            // clip comes before background, so the rectangular fill is cut to the rounded top
            // corners; swapping the two would paint square corners.
            l.a(
                h3_2.e(h3_2.d(Modifier, 1.0f), size)
                    .clip(RoundedCornerShape(topStart = size.dp, topEnd = size.dp))
                    .background(color = ItemBackgroundColor, shape = RectangleShape)
                    .applyItemStyle(),
                p1,
                0,
            )
        } else {
            p1.skipToGroupEnd()
        }
    }
}
