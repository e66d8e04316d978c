/*
 * Mini player content, sent only when story and playback type exist.
 */
package app.navigation3

import com.jalromex.sleepstories.data.model.PlaybackType
import com.jalromex.sleepstories.data.model.story.Story

data class MiniPlayerUiData(
    val story: Story?,
    val playbackType: PlaybackType?,
)
