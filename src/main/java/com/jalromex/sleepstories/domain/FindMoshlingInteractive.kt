/*
 * Find-the-items interactive: a background image, an item count and the list of items to place.
 */
package com.jalromex.sleepstories.domain

data class FindMoshlingInteractive(
    private val sharedInteractive: Interactive,
    val backgroundImage: String,
    val numberOfMoshlings: Int,
    val moshlingsToFind: List<MoshlingToFind>
) : Interactive(sharedInteractive)
