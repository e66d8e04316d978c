/*
 * Storage contract for one saved favorites response: read it (nullable), replace it, or clear it.
 */
package com.jalromex.sleepstories.data.filters

import com.jalromex.sleepstories.networking.restapi.FavoritesResponse

interface FavoritesStorageDataSource {
    fun getFavoritesResponse(): FavoritesResponse?
    fun saveFavorites(favoritesResponse: FavoritesResponse)
    fun clear()
}
