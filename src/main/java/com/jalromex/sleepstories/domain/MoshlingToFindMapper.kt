/*
 * Converts a network MoshlingPositionResponse into a domain MoshlingPosition by copying its x and
 * y coordinates unchanged.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.interactive.MoshlingPositionResponse

class MoshlingToFindMapper {

    companion object {
        fun getMoshlingPosition(moshlingPositionResponse: MoshlingPositionResponse) =
            MoshlingPosition(
                xCoord = moshlingPositionResponse.xCoord,
                yCoord = moshlingPositionResponse.yCoord,
            )
    }
}
