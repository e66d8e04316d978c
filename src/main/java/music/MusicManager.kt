package music

import android.content.Context
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Background music of the interactives: InteractiveBaseActivity sets the track of the current
 * interactive and pauses and resumes it with the activity.
 */
class MusicManager(context: Context) {

    private val player: ExoPlayer by lazy(LazyThreadSafetyMode.NONE) {
        ExoPlayer.Builder(context.applicationContext)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setContentType(C.AUDIO_CONTENT_TYPE_MUSIC)
                    .setUsage(C.USAGE_GAME)
                    .build(),
                false
            )
            .build()
            .apply { repeatMode = Player.REPEAT_MODE_ONE }
    }

    private var backgroundMusic: String? = null

    /**
     * Starts the given track, looping. The track that already plays is not restarted.
     */
    fun setBackgroundMusic(backgroundMusic: String) {
        if (backgroundMusic == this.backgroundMusic) {
            return
        }
        this.backgroundMusic = backgroundMusic
        player.setMediaItem(MediaItem.fromUri(backgroundMusic))
        player.prepare()
        player.playWhenReady = true
    }

    fun pause() {
        if (backgroundMusic != null) {
            player.pause()
        }
    }

    fun resume() {
        if (backgroundMusic != null) {
            player.play()
        }
    }
}
