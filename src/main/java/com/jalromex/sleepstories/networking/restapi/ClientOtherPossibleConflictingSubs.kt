/*
 * Serializable holder of a nullable conflict for the current app and a nullable list of conflicts
 * for other apps.
 */
package com.jalromex.sleepstories.networking.restapi

import kotlinx.serialization.Serializable

@Serializable
data class ClientOtherPossibleConflictingSubs(
    val currentAppConflict: ClientOtherSubscriptionConflict?,
    val otherAppsConflict: List<ClientOtherSubscriptionConflict>?
)
