package playlist

import android.content.Context
import android.content.Intent
import app.navigation3.Destination
import com.jalromex.sleepstories.data.account.OriginAnalyticsParams
import com.jalromex.sleepstories.data.model.story.Story
import com.jalromex.sleepstories.ui.main.MainActivity

/**
 * Opens a playlist by id: the main screen shows it (Destination.OpenRecommendedPlaylistById), with
 * the story to start on and the origin for analytics.
 */
class PlaylistActivity private constructor() {
    companion object {
        @JvmStatic
        fun createIntent(context: Context, playlistId: String, origin: OriginAnalyticsParams?, story: Story?): Intent {
            return Intent(context, MainActivity::class.java).apply {
                putExtra(
                    "intentAction",
                    Destination.OpenRecommendedPlaylistById(origin = origin, story = story, playlistId = playlistId)
                )
            }
        }
    }
}
