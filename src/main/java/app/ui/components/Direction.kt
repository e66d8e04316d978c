/*
 * Three directions, left, down and right, with no up value.
 */
package app.ui.components

enum class Direction {
    Left,
    Down,
    Right,
}
