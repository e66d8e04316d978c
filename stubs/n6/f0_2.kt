// Adapter: n6.f0_2 stands for androidx.media3.common.Player (media3). Its nested types
// (f0_2.c_2 Listener, f0_2.b_2 Events, f0_2.d_2 PositionInfo) can't be reached through a typealias,
// so callers name those as Player.Listener, Player.Events and Player.PositionInfo. The members below
// are Player's under their obfuscated letters: i playbackState, i0 isPlaying, u playWhenReady,
// W setPlayWhenReady, O addListener, Z release, l pause, p play, h prepare, v clearMediaItems,
// F0 currentPosition, H0 currentMediaItem, s and l0 the current media item index (Player's
// currentMediaItemIndex and its older currentWindowIndex form), m seekTo(position),
// q seekToDefaultPosition(index), r seekTo(index, position), U setMediaItems(items, index,
// position), Q0 setMediaItem(item), B0 seekBack and C0 seekForward (the player's 15-second skip
// buttons; the service's player is built with 15-second increments); on Events, a is contains.
package n6

import androidx.media3.common.MediaItem
import androidx.media3.common.Player

typealias f0_2 = Player

fun Player.i(): Int = playbackState

fun Player.i0(): Boolean = isPlaying

fun Player.u(): Boolean = playWhenReady

fun Player.W(playWhenReady: Boolean) = setPlayWhenReady(playWhenReady)

fun Player.O(listener: Player.Listener) = addListener(listener)

fun Player.Z() = release()

fun Player.l() = pause()

fun Player.p() = play()

fun Player.h() = prepare()

fun Player.v() = clearMediaItems()

fun Player.F0(): Long = currentPosition

fun Player.H0(): MediaItem? = currentMediaItem

fun Player.s(): Int = currentMediaItemIndex

fun Player.l0(): Int = currentMediaItemIndex

fun Player.m(positionMs: Long) = seekTo(positionMs)

fun Player.q(mediaItemIndex: Int) = seekToDefaultPosition(mediaItemIndex)

fun Player.r(mediaItemIndex: Int, positionMs: Long) = seekTo(mediaItemIndex, positionMs)

fun Player.U(mediaItems: List<MediaItem>, startIndex: Int, startPositionMs: Long) = setMediaItems(mediaItems, startIndex, startPositionMs)

fun Player.Q0(mediaItem: MediaItem) = setMediaItem(mediaItem)

fun Player.B0() = seekBack()

fun Player.C0() = seekForward()

fun Player.Events.a(event: Int): Boolean = contains(event)
