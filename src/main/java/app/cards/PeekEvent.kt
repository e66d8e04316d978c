/*
 * Holds an id and timestamp; its default instance seeds peekEvent's initial state.
 */
package app.cards

data class PeekEvent(
    val id: String? = null,
    val timestamp: Long = 0L
)
