/*
 * Pairs a character id with the URL of its icon.
 */
package com.jalromex.sleepstories.data.model.profiles

data class CharacterIcon(
    val characterId: String,
    val iconUrl: String,
)
