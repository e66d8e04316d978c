/*
 * Shows a story's length as a caption inside a Box, drawing nothing when lengthText is null.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.theme.TextStyles
import com.jalromex.sleepstories.data.model.story.Story

internal class StoryLengthTile(
    private val story: Story,
) {
    @Composable
    operator fun BoxScope.invoke() {
        if (story.lengthText != null) {
            captionText(text = story.lengthText ?: "", style = TextStyles.caption)
        }
    }
}
