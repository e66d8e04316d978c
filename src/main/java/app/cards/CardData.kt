package app.cards

/**
 * The memory view model and its actions name a card CardData.
 */
typealias CardData = Card
