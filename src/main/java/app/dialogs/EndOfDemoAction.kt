/*
 * Enumerates the actions an end-of-demo card can carry, including UNKNOWN.
 */
package app.dialogs

enum class EndOfDemoAction {
    SUBSCRIBE,
    LEARN_RENT,
    LEARN_CONTENT,
    UNKNOWN,
}
