/*
 * Turns a client bundle response into an InteractiveBundle. It pairs the response's activity ids
 * with known Interactive objects and fills absent flags with defaults.
 */
package com.jalromex.sleepstories.domain

import com.jalromex.sleepstories.networking.restapi.interactive.ClientBundleDataResponse

import ge.c_2

class ClientBundleMapper {

    companion object {
        fun getClientBundle(
            isSubscribed: Boolean,
            interactives: List<Interactive>,
            response: ClientBundleDataResponse
        ): InteractiveBundle? {
            val matchedActivityIds = mutableListOf<Interactive>()
            // Keeps the response's order. Ids with no matching Interactive are dropped, and when
            // several Interactives share an id only the first is used.
            for (activityId in response.activityIds) {
                val interactive = interactives.firstOrNull { it.activityId == activityId }
                if (interactive != null) {
                    matchedActivityIds.add(interactive)
                }
            }
            // Returns null instead when tileUrl is absent. Otherwise isLocked and isSequential
            // default to false and characterIds to an empty list.
            return InteractiveBundle(
               response.bundleId,
                isLocked = response.isLocked ?: false,
                locked = c_2.a(isSubscribed, response.isFree, response.isNew),
                title = response.title,
                tileUrl = response.tileUrl ?: return null,
                featuredHomeTileUrl = response.featuredHomeTileUrl,
                interactives = matchedActivityIds,
                isSequential = response.isSequential ?: false,
                response.characterIds ?: listOf()
            )
        }
    }
}
