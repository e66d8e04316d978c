@file:JvmName("CharacterIconResponseKt")

package com.jalromex.sleepstories.networking.restapi.profile

import com.jalromex.sleepstories.data.model.profiles.CharacterIcon

/**
 * Map the [CharacterIconResponse], return null if any of its member field is
 * null, consider it as invalid response.
 */
fun CharacterIconResponse.toCharacterIcon(): CharacterIcon? = characterId?.let { id ->
    profileIconUrl?.let { url -> CharacterIcon(id, url) }
}
