/*
 * Shows the story's content-type label inside a BoxWithConstraintsScope tile, with j3.c0_2.C as
 * the style argument. A null contentTypeName is replaced by an empty string.
 */
package app.ui.components

import com.jalromex.sleepstories.data.model.story.Story
import androidx.compose.foundation.layout.BoxWithConstraintsScope

class StoryContentTypeTile(
    val story: Story
) : Function3<Any?, Any?, Any?, Any?> {
    override fun invoke(p0: Any?, p1: Any?, p2: Any?): Any? {
        val scope = p0 as BoxWithConstraintsScope
        val composer = p1 as f1.q_2
        var i = p2 as Int

        if ((i and 6) == 0) {
            i = i or if (composer.L(scope)) 4 else 2
        }
        if (composer.B(i and 1, (i and 0x13) != 18)) {
            val contentTypeName = story.contentTypeName
            TileContent.contentType(
                scope,
                contentTypeName ?: "",
                j3.c0_2.C,
                composer,
                i and 0xE or 0x180
            )
        } else {
            composer.v()
        }
        return Unit
    }
}
