/*
 * Carries a story id with lock, favourite and rental fields; every parameter has a default, so it
 * can be built from any subset of them.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class StoryDynamicResponse(
    val id: String? = null,
    val isLocked: Boolean = false,
    val isInFavorites: Boolean = false,
    val isRented: Boolean? = false,
    val isRentable: Boolean? = false,
    val rentalEndTimeMillis: Long? = 0,
    val rentalDurationInDays: Int? = 0,
    val productId: String? = null,
    val linkedRentablePlaylistId: String? = null
)
