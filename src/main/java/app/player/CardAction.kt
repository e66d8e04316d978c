/*
 * Names the three actions a bottom sheet card's button can trigger.
 */
package app.player

enum class CardAction {
    RENT_PLAYLIST,
    RENT_TRACK,
    SUBSCRIBE,
}
