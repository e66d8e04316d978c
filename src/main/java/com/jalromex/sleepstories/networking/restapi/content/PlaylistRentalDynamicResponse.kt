/*
 * Rental state for one playlist; only id is required, and every other field defaults to false,
 * zero or null.
 */
package com.jalromex.sleepstories.networking.restapi.content

data class PlaylistRentalDynamicResponse(
    val id: String,
    val isRented: Boolean? = false,
    val isRentable: Boolean? = false,
    val isLocked: Boolean? = false,
    val rentalDurationInDays: Int? = 0,
    val rentalEndTimeMillis: Long? = 0,
    val productId: String? = null
)
