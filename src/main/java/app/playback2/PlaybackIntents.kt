/*
 * Builds the intent that starts MediaPlaybackService to play one story. It copies the story,
 * repeat mode, group name, screen type and analytics origin from the holder into extras.
 */
package app.playback2

import android.content.Context
import android.content.Intent
import com.jalromex.sleepstories.data.model.PlaybackType
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

object PlaybackIntents {

    fun createPlaybackIntent(context: Context?, contentHolder: SelectedContentOriginHolder): Intent {
        return Intent(context, MediaPlaybackService::class.java).apply {
            action = "start_single_audio_playback"
            putExtra("extra_story", contentHolder.story)
            // Whatever the holder contains, every intent asks for the player type and start
            // position 0.
            putExtra("extra_playback_type", PlaybackType.PLAYER)
            putExtra("start_position", 0L)
            putExtra("extra_repeat_mode", contentHolder.repeatMode)
            putExtra("extra_group_name", contentHolder.groupName)
            putExtra("extra_story_screen_type", contentHolder.storyScreenType)
            putExtra("extra_origin_analytics", contentHolder.originAnalyticsParams)
        }
    }
}
