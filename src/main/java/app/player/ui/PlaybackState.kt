package app.player.ui

/** What the action slot under a story's details shows (StoryActionsKt.PlaybackControls). */
enum class PlaybackState {
    PLAY,
    BUFFERING,
    PAUSE,
    STOP,
    LOCKED,
    DOWNLOAD_ONLY,
    RESUME,
    ERROR,
}
