/*
 * These are the five main tabs; each ordinal follows declaration order, starting with HOME at 0.
 */
package app.navigation3

enum class MainTab {
    HOME, RELAX, SLEEP, LIBRARY, PLAY
}
