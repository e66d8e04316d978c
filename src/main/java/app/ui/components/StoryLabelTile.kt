/*
 * Holds a loading flag, retry callback and story; its Content, called inside a Box, draws
 * addButton with the retry action while loading, otherwise the story's label chip.
 */
package app.ui.components

import androidx.compose.foundation.layout.BoxScope
import androidx.compose.runtime.Composable
import app.ui.label.LabelChip
import com.jalromex.sleepstories.data.model.story.Story

class StoryLabelTile(
    val loading: Boolean,
    val retryAction: () -> Unit,
    val story: Story,
) {
    @Composable
    fun BoxScope.Content() {
        if (loading) {
            addButton(null, retryAction = retryAction)
        } else {
            // A null label draws nothing.
            story.label?.let {
                LabelChip(label = it)
            }
        }
    }
}
