/*
 * Holds raw character icon fields, each nullable; toCharacterIcon maps it only when both are
 * non-null.
 */
package com.jalromex.sleepstories.networking.restapi.profile

data class CharacterIconResponse(
    val characterId: String?,
    val profileIconUrl: String?
)
