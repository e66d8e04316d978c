/*
 * Shows the story name as a tile title through TileContent.title, with the other arguments left at
 * null, 0f, 0L, 0L and 0. When composer.B returns false, composer.v() is called instead.
 */
package app.ui.components

import com.jalromex.sleepstories.data.model.story.Story

class StoryNameTile(
    val story: Story
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val composer = p1 as f1.q_2
        val i = p2 as Int
        if (composer.B(i and 1, (i and 0x11) != 16)) {
            TileContent.title(
                null,
                0f,
                story.name,
                0L,
                0L,
                composer,
                0
            )
        } else {
            composer.v()
        }
        return Unit
    }
}
