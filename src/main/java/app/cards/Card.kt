/*
 * Immutable card value; copy(isVisible = ...) yields the flipped state.
 */
package app.cards

data class Card(val id: String, val moshlingImage: String, val cardFrontImage: String, val cardBackImage: String, val isVisible: Boolean)
