/*
 * Adds a lock badge to a story tile only when interactive.isLocked is true. Each branch opens a
 * group with its own key, and both close through the shared composer.C(), so an unlocked tile
 * produces an empty group. When composer.B returns false, composer.v() is called instead.
 */
package app.ui.components

import com.jalromex.sleepstories.domain.Interactive

class LockedStoryTile2(
    val interactive: Interactive
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.q_2
        val i = p2 as Int
        if (composer.B(i and 1, (i and 0x11) != 16)) {
            if (interactive.isLocked) {
                composer.M(-1280543312)
                TileContent.lockBadge(
                    null,
                    composer,
                    0
                )
            } else {
                composer.M(-1293111394)
            }
            composer.C()
        } else {
            composer.v()
        }
        return Unit
    }
}
