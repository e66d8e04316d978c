/*
 * Mutable rental state for one playlist; every field except playlistId and productId is nullable
 * and defaults to false or zero.
 */
package com.jalromex.sleepstories.domain.playlists

data class PlaylistRentalData(
    var playlistId: String,
    var isRented: Boolean? = false,
    var isRentable: Boolean? = false,
    var productId: String?,
    var rentalDurationInDays: Int? = 0,
    var rentalEndTimeMillis: Long? = 0,
    var isLocked: Boolean? = false
)
