/*
 * Pairs a character id with the image URL shown for it.
 */
package com.jalromex.sleepstories.domain

data class CharacterFilter(
    val id: String,
    val imageUrl: String
)
