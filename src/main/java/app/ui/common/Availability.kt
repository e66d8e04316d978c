/*
 * Two-state availability flag: a default state and an unavailable one.
 */
package app.ui.common

enum class Availability {
    DEFAULT,
    UNAVAILABLE
}
