/*
 * Storage contract for a profile icon list that can be read, replaced and cleared.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.data.model.profiles.CharacterIcon

interface ProfileIconsStorageDataSource {

	fun getResponse(): List<CharacterIcon>?

	fun saveResponse(response: List<CharacterIcon>)

	fun clear()
}
