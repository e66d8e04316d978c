// Adapter: w6.d0_2 stands for androidx.media3.exoplayer.ExoPlayer (media3), w6.t_2 for its Builder.
// Members under their obfuscated letters: on the Builder, a is build; on the player, Q is
// setAudioAttributes(attributes, handleAudioFocus), e1 release, o1 the application thread check
// its public methods make (verifyApplicationThread), h1(sources, startIndex, startPositionMs,
// resetPosition) the media source setter that setMediaSources hands on to.
package w6

import android.os.Looper
import androidx.media3.common.AudioAttributes
import androidx.media3.common.C
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.exoplayer.source.MediaSource


typealias t_2 = ExoPlayer.Builder

fun ExoPlayer.Builder.a(): ExoPlayer = build()

fun ExoPlayer.Q(audioAttributes: AudioAttributes, handleAudioFocus: Boolean) = setAudioAttributes(audioAttributes, handleAudioFocus)

fun ExoPlayer.e1() = release()

fun ExoPlayer.o1() {
    check(Looper.myLooper() == applicationLooper) { "Player is accessed on the wrong thread." }
}

fun ExoPlayer.h1(mediaSources: List<MediaSource>, startIndex: Int, startPositionMs: Long, resetPosition: Boolean) {
    if (startIndex == C.INDEX_UNSET) {
        setMediaSources(mediaSources, resetPosition)
    } else {
        setMediaSources(mediaSources, startIndex, startPositionMs)
    }
}
