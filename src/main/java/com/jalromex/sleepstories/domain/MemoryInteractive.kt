/*
 * An Interactive built from a shared Interactive, adding background, card front and back images, a
 * card count and character names, empty by default.
 */
package com.jalromex.sleepstories.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class MemoryInteractive(
    private val sharedInteractive: Interactive,
    val backgroundImage: String,
    val cardFront: String,
    val cardBack: String,
    val numberOfCardsUsed: Int,
    val characters: List<String> = emptyList()
) : Interactive(
    sharedInteractive
)
