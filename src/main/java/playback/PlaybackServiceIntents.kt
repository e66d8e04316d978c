package playback

import android.content.Context
import android.content.Intent
import app.playback2.PlaybackIntents
import com.jalromex.sleepstories.ui.home.SelectedContentOriginHolder

/**
 * The intent starting the playback service on the holder's content at startPosition (ms).
 */
fun createPlaybackServiceIntent(
    context: Context,
    startPosition: Long,
    contentHolder: SelectedContentOriginHolder,
): Intent = PlaybackIntents.createPlaybackIntent(context, contentHolder).putExtra("start_position", startPosition)
