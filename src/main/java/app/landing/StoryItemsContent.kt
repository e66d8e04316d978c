/*
 * Renders one story tile for each lazy-list index, reading the Story at that index from items. It
 * remembers a tap action tied to the current onClick and story, and builds a new one when either
 * changes.
 */
package app.landing

import app.ui.components.TileComposablesKt
import com.jalromex.sleepstories.data.model.story.Story

class StoryItemsContent(
    val items: List<Story>,
    val onClick: (Story) -> Unit,
) : Function4<Any?, Any?, Any?, Any?, Any?> {
    override fun invoke(itemScope: Any?, indexValue: Any?, composerValue: Any?, changedValue: Any?): Any? {
        val index = indexValue as Int
        val composer = composerValue as f1.q_2
        var changed = changedValue as Int
        if ((changed and 0x30) == 0) {
            // When the 0x30 bits are unset, they are filled from composer.i(index): 32 if it
            // returns true, otherwise 16.
            changed = changed or if (composer.i(index)) 32 else 16
        }
        // The second argument is false only when the 0x91 bits equal exactly 144. For example,
        // changed 144 gives false and changed 32 gives true. When composer.B returns false,
        // composer.v() runs instead of the tile.
        if (composer.B(changed and 1, (changed and 0x91) != 144)) {
            val item = items[index]
            val favorited = item.isFavorited
            val size = t3.g_2(220)
            val onClick = this.onClick
            val keysChanged = composer.L(onClick) or composer.L(item)
            // Remembered tap action, recreated when the callback or story changes
            var onTap = composer.g()
            if (keysChanged || onTap === f1.q_2.a_2.a) {
                onTap = StoryTapAction(onClick, item)
                composer.E(onTap)
            }
            TileComposablesKt.storyTile(
                item, size, favorited, false, false,
                onTap as () -> Unit, null, null, composer, 48, 440,
            )
        } else {
            composer.v()
        }
        return Unit
    }
}
