/*
 * Holds the two states that Particle stores and toggles to drive AnimatedVisibility.
 */
package app.interactive2

enum class VisibilityState {
    Show,
    Hide
}
