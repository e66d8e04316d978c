/*
 * An Interactive built from a shared Interactive, adding a background image plus optional item
 * count and matching items.
 */
package com.jalromex.sleepstories.domain

import kotlinx.parcelize.Parcelize

@Parcelize
data class MatchingInteractive(
    private val sharedInteractive: Interactive,
    val backgroundImage: String,
    val numberOfItemsUsed: Int?,
    val matchingItems: List<MatchingItem>?,
) : Interactive(
    sharedInteractive
)
