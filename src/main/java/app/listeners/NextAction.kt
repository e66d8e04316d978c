package app.listeners

/**
 * The step after saving: close the tab, close to the playlist, or stay.
 */
enum class NextAction {
    CLOSE_SHOW_TAB,
    CLOSE_SHOW_PLAYLIST,
    DO_NOT_CLOSE
}
