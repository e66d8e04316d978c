// Adapter: n6.d0_2 stands for androidx.media3.common.PlaybackException (media3), the error that
// Player.Listener.onPlayerError hands in.
package n6

typealias d0_2 = androidx.media3.common.PlaybackException
