package app.navigation

import android.content.Context
import android.content.Intent
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder
import com.jalromex.sleepstories.ui.playback.playernew.PlayerActivity

/**
 * Builds the player intent for a selected story, carrying the holder's origin and group name.
 * The holder must carry a story.
 */
object IntentFactory {
    @JvmStatic
    fun createIntent(context: Context?, holder: SelectedContentOriginHolder): Intent =
        PlayerActivity.IntentFactory.createIntent(
            context,
            holder.story!!,
            holder.originAnalyticsParams,
            holder.groupName,
        )
}
