package app.player

import android.content.Context
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

/**
 * Plays the looping background media (the intro clip's sound) through a media3 ExoPlayer. The
 * application builds the player when it enters the foreground and releases and clears it when it
 * leaves, so every call here does nothing while no player exists.
 */
class AppLogger(private val context: Context) {

    var player: ExoPlayer? = null

    /** Builds the player once; later calls keep the one already built. */
    fun initializePlayer() {
        if (player == null) {
            player = ExoPlayer.Builder(context).build().apply {
                repeatMode = Player.REPEAT_MODE_ONE
            }
        }
    }

    /** Loads the media at uri (for example an asset:/// address) and prepares it. */
    fun attach(uri: String) {
        initializePlayer()
        player?.apply {
            setMediaItem(MediaItem.fromUri(uri))
            prepare()
        }
    }

    fun start() {
        player?.play()
    }

    /** Loads the media at uri and plays it. */
    fun play(uri: String) {
        attach(uri)
        start()
    }

    fun pauseLogging() {
        player?.pause()
    }

    fun resumeLogging() {
        player?.play()
    }

    fun stopPlayback() {
        player?.stop()
    }

    /** Stops the media and rewinds it, so the next start plays it from the beginning. */
    fun reset() {
        player?.apply {
            pause()
            stop()
            seekTo(0)
            prepare()
        }
    }
}
