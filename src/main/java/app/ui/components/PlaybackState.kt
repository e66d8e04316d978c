package app.ui.components

/** What the play button of the player shows. */
enum class PlaybackState {
    PAUSED,
    PLAYING,
    LOADING,
}
