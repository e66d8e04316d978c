package app.ui.components

/**
 * Only three values exist; there is no Up.
 */
internal enum class Direction {
    Left,
    Down,
    Right,
}
