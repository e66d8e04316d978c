/*
 * Playback states the adapter publishes, with UNKNOWN for unrecognised player states.
 */
package app.playback

enum class PlayerState {
    IDLE,
    BUFFERING,
    PLAYING,
    PAUSED,
    ENDED,
    UNKNOWN,
}
