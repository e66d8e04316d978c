/*
 * Maps a rental response field by field onto the domain PlaylistRentalData.
 */
@file:JvmName("PlaylistRentalDynamicResponseKt")

package com.jalromex.sleepstories.networking.restapi.content

import com.jalromex.sleepstories.domain.playlists.PlaylistRentalData

fun PlaylistRentalDynamicResponse.toPlaylistRentalData() =
    PlaylistRentalData(
        this.id,
        this.isRented,
        this.isRentable,
        this.productId,
        this.rentalDurationInDays,
        this.rentalEndTimeMillis,
        this.isLocked,
    )
