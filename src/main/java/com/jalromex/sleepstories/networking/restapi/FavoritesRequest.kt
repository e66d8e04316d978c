/*
 * Request body naming the one story id to act on as a favorite.
 */
package com.jalromex.sleepstories.networking.restapi

data class FavoritesRequest(
    val storyId: String
)
