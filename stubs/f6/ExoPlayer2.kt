// Stands for ExoPlayer 2 (not served by the registry) under its obfuscated names, handing on to media3's
// ExoPlayer, its successor: u_2 = ExoPlayer (a = release, t = play, o = pause, s = prepare, v = setRepeatMode,
// U = setMediaItem), u_2.b_2(context) = ExoPlayer.Builder (n = setAudioAttributes, g = build), z1_2.e(uri) =
// MediaItem.fromUri, u2_2.d_2 = Player.Listener (z0 = onIsPlayingChanged).
package f6

import android.content.Context
import android.net.Uri
import androidx.media3.common.AudioAttributes
import androidx.media3.common.MediaItem
import androidx.media3.common.Player
import androidx.media3.exoplayer.ExoPlayer

class u_2 private constructor(val player: ExoPlayer) {
    fun a() = player.release()

    fun t() = player.play()

    fun o() = player.pause()

    fun s() = player.prepare()

    fun v(repeatMode: Int) {
        player.repeatMode = repeatMode
    }

    fun U(mediaItem: MediaItem) = player.setMediaItem(mediaItem)

    class b_2(context: Context) {
        private val builder = ExoPlayer.Builder(context)

        fun n(audioAttributes: AudioAttributes, handleAudioFocus: Boolean): b_2 {
            builder.setAudioAttributes(audioAttributes, handleAudioFocus)
            return this
        }

        fun g(): u_2 = u_2(builder.build())
    }
}

object z1_2 {
    @JvmStatic
    fun e(uri: Uri): MediaItem = MediaItem.fromUri(uri)
}

class u2_2 private constructor() {
    interface d_2 : Player.Listener {
        fun z0(playing: Boolean) {}

        override fun onIsPlayingChanged(isPlaying: Boolean) = z0(isPlaying)
    }
}
