/*
 * Asks the media playback service to stop by starting it with an intent whose action is
 * stop_playback, sent from the profiles activity.
 */
package app.profiles

import android.content.Context
import android.content.Intent
import com.jalromex.sleepstories.media.service.MediaPlaybackService
import com.jalromex.sleepstories.ui.profiles.ProfilesActivity

class StopPlaybackClickListener(
    private val context: Context,
    private val activity: ProfilesActivity,
) : (Unit) -> Unit {
    /**
     * The Unit argument is ignored.
     */
    override fun invoke(it: Unit) {
        val stopIntent = Intent(context, MediaPlaybackService::class.java).apply {
            action = "stop_playback"
        }
        activity.startService(stopIntent)
    }
}
